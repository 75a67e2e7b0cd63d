package settings;

/**
 * An empty marker interface that declares nothing for implementers.
 */
public interface SettingsFragmentInjector {
}
