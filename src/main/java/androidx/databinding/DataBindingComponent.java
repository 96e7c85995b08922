package androidx.databinding;

/**
 * What Gradle's data binding compiler writes for an app with no binding adapters: an empty
 * component.
 */
public interface DataBindingComponent {
}
