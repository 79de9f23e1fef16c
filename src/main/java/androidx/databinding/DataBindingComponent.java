package androidx.databinding;

/**
 * The app's binding component. Every binding adapter is static, so it declares nothing.
 */
public interface DataBindingComponent {
}
