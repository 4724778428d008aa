/*
 * Maps layout resource ids and root view tags to the generated binding classes for the data
 * binding runtime. getDataBinder switches on a layout id and hands the view to that layout's
 * static bind method. getLayoutId turns a tag string into a layout id by switching on the tag's
 * hash and then confirming with equals. convertBrIdToString maps a BR id to its field name through
 * a holder class. Unknown ids or tags give null or 0.
 */
package android.databinding;

import android.view.View;

class DataBinderMapper  {
  final static int TARGET_MIN_SDK = 15;
  public DataBinderMapper() {
  }
  /**
   * Only the seven listed layouts produce a binding; any other layout id falls through to null,
   * which callers must handle.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    switch(layoutId) {
                case com.elrarix.image.mei.R.layout.camera_activity:
                    return com.elrarix.image.mei.databinding.CameraActivityBinding.bind(view, bindingComponent);
                case com.elrarix.image.mei.R.layout.category_fragment:
                    return com.elrarix.image.mei.databinding.CategoryFragmentBinding.bind(view, bindingComponent);
                case com.elrarix.image.mei.R.layout.fragment_group_activity:
                    return com.elrarix.image.mei.databinding.FragmentGroupActivityBinding.bind(view, bindingComponent);
                case com.elrarix.image.mei.R.layout.home_fragment:
                    return com.elrarix.image.mei.databinding.HomeFragmentBinding.bind(view, bindingComponent);
                case com.elrarix.image.mei.R.layout.home_image_fragment:
                    return com.elrarix.image.mei.databinding.HomeImageFragmentBinding.bind(view, bindingComponent);
                case com.elrarix.image.mei.R.layout.image_activity:
                    return com.elrarix.image.mei.databinding.ImageActivityBinding.bind(view, bindingComponent);
                case com.elrarix.image.mei.R.layout.web_fragment:
                    return com.elrarix.image.mei.databinding.WebFragmentBinding.bind(view, bindingComponent);
            }
    return null;
  }
  /**
   * The variant for layouts with several root views returns null for every layout id.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }
  /**
   * A null tag or any tag not listed returns 0. The hash only narrows the choice to one case, and
   * the equals check inside that case rejects a different string that happens to share the hash.
   * For example, "layout/home_fragment_0" reaches its case, passes equals and returns
   * R.layout.home_fragment.
   */
  int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        final int code = tag.hashCode();
        switch(code) {
            case -2106337099: {
                if(tag.equals("layout/camera_activity_0")) {
                    return com.elrarix.image.mei.R.layout.camera_activity;
                }
                break;
            }
            case -1605727063: {
                if(tag.equals("layout/image_activity_0")) {
                    return com.elrarix.image.mei.R.layout.image_activity;
                }
                break;
            }
            case -148276832: {
                if(tag.equals("layout/home_image_fragment_0")) {
                    return com.elrarix.image.mei.R.layout.home_image_fragment;
                }
                break;
            }
            case 78294140: {
                if(tag.equals("layout/home_fragment_0")) {
                    return com.elrarix.image.mei.R.layout.home_fragment;
                }
                break;
            }
            case 184272938: {
                if(tag.equals("layout/fragment_group_activity_0")) {
                    return com.elrarix.image.mei.R.layout.fragment_group_activity;
                }
                break;
            }
            case 600053073: {
                if(tag.equals("layout/web_fragment_0")) {
                    return com.elrarix.image.mei.R.layout.web_fragment;
                }
                break;
            }
            case 1579279741: {
                if(tag.equals("layout/category_fragment_0")) {
                    return com.elrarix.image.mei.R.layout.category_fragment;
                }
                break;
            }
        }
        return 0;
    }
  /**
   * Ids outside 0 to length minus 1 return null. Id 0 returns "_all", which lines up with BR._all.
   */
  String convertBrIdToString(int localId) {
        if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
            return InnerBrLookup.sKeys[localId];
        }
        return null;
    }
    /**
     * As a nested static class, the table is only built on the first access to sKeys, under the
     * JVM's class initialization rules.
     */
    private static class InnerBrLookup {
        static String[] sKeys = null;
        static {
            sKeys = new String[] {
                "_all"};
        }
    }
}
