// Stand-in for the DataBinding runtime's DataBindingComponent (no registry serves the runtime): the
// per-binding component the generated code passes along. The app defines no binding adapters that
// need an instance, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
