/*
 * Stand-in for the AndroidX data-binding runtime: the component interface that binding classes
 * and DataBindingUtil pass along. This app declares no binding adapters needing one.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
