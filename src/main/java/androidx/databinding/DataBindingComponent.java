package androidx.databinding;

/**
 * The component interface that the data-binding compiler of an Android build generates for the
 * application (this build has no data-binding compiler). No layout of the app declares binding
 * adapters that need an instance, so it has no members.
 */
public interface DataBindingComponent {
}
