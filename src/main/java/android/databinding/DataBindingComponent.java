package android.databinding;

/**
 * The app's binding component. Its only binding adapter is static
 * (DisplayImageOptionsUtils.imageLoader), so it has no instance to hand out.
 */
public interface DataBindingComponent {
}
