#!/usr/bin/env bash
# Called by Maven (generate-sources). Unpacks the AARs Maven resolved, puts their
# classes on the class path, and runs aapt for R.java + the resource apk.
#   $1 build dir (target)   $2 src/main   $3 extra R packages (a:b:c)
set -euo pipefail
BUILD=$1 MAIN=$2 EXTRA=$3
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

RES=(-S "$MAIN/res")
unpack() {  # $1 list written by dependency:build-classpath, $2 where the classes go, $3 add res? (yes/no)
  local i=0 aar dir jar
  mkdir -p "$2"
  for aar in $(tr ':' ' ' < "$1"); do
    i=$((i + 1))
    dir="$BUILD/aar/$(basename "$1" .txt)/$(printf %02d $i)-$(basename "$aar" .aar)"
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qq -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qq -o "$jar" -d "$2"; fi
    done
    if [ "$3" = yes ] && [ -d "$dir/res" ]; then RES+=(-S "$dir/res"); fi
  done
}
unpack "$BUILD/aars-main.txt" "$BUILD/classes" yes
unpack "$BUILD/aars-test.txt" "$BUILD/test-classes" no

mkdir -p "$BUILD/generated-sources/r"
# App res first, then the AARs' res in Maven's resolution order (a library before its dependencies).
aapt package -f -m --auto-add-overlay \
  -M "$MAIN/AndroidManifest.xml" "${RES[@]}" \
  -I "$FRAMEWORK" \
  --extra-packages "$EXTRA" \
  -J "$BUILD/generated-sources/r" \
  -F "$BUILD/resources.ap_"
