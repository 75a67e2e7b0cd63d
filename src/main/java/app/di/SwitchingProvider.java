/*
 * Single Provider that builds one of seven objects, chosen by the id it was given.
 * ViewModelFactories creates one instance per view model plus one for the realtime database
 * repository. Each get reads its dependencies from the singleton component, except the realtime
 * database view model, which reads from the owning view model component.
 */
package app.di;

import bindings.ContextBinding;
import adconfig.SettingsRepository;
import adconfig.PlayerRepository;
import adconfig.RealtimeDbRepository;
import com.lansarix.ts.jhandimunda.game.play.modules.game.GameViewModel;
import com.lansarix.ts.jhandimunda.game.play.modules.rewards.RewardsViewModel;
import com.lansarix.ts.jhandimunda.game.play.modules.settings.SettingsViewModel;
import com.lansarix.ts.jhandimunda.game.play.viewmodels.ConnectivityViewModel;
import com.lansarix.ts.jhandimunda.game.play.viewmodels.PlayerViewModel;
import com.lansarix.ts.jhandimunda.game.play.viewmodels.RealtimeDbViewModel;

import javax.inject.Provider;
import com.google.firebase.database.DatabaseReference;

public final class SwitchingProvider implements Provider {
    public final SingletonComponentImpl singletonComponentImpl;

    /**
     * Read only by case 3. The other cases ignore it.
     */
    public final ViewModelFactories viewModelComponent;

    /**
     * Chosen at construction and never changed, so every get on one instance takes the same
     * branch.
     */
    public final int switchId;

    public SwitchingProvider(SingletonComponentImpl singletonComponentImpl,
            ViewModelFactories viewModelComponent, int switchId) {
        this.singletonComponentImpl = singletonComponentImpl;
        this.viewModelComponent = viewModelComponent;
        this.switchId = switchId;
    }

    /**
     * Each call builds a new object. Game, Player and Rewards view models all receive
     * playerRepositoryProvider's value as PlayerRepository. Case 3 reads the repository from the
     * ViewModelFactories instance, not the singleton, while case 4 builds that repository.
     */
    @Override
    public final Object get() {
        switch (switchId) {
            case 0: // com.lansarix.ts.jhandimunda.game.play.viewmodels.ConnectivityViewModel
                return new ConnectivityViewModel((ContextBinding) singletonComponentImpl.contextBindingProvider.get());

            case 1: // com.lansarix.ts.jhandimunda.game.play.modules.game.GameViewModel
                return new GameViewModel((PlayerRepository) singletonComponentImpl.playerRepositoryProvider.get());

            case 2: // com.lansarix.ts.jhandimunda.game.play.viewmodels.PlayerViewModel
                return new PlayerViewModel((PlayerRepository) singletonComponentImpl.playerRepositoryProvider.get());

            case 3: // com.lansarix.ts.jhandimunda.game.play.viewmodels.RealtimeDbViewModel
                // For example, get with id 3 calls the cached repository provider. On its first
                // call that provider runs id 4 and builds a repository from the shared
                // DatabaseReference, and later calls return that same repository.
                return new RealtimeDbViewModel((RealtimeDbRepository) viewModelComponent.realtimeDbRepositoryProvider.get());

            case 4: // adconfig.RealtimeDbRepository
                return new RealtimeDbRepository((DatabaseReference) singletonComponentImpl.databaseReferenceProvider.get());

            case 5: // com.lansarix.ts.jhandimunda.game.play.modules.rewards.RewardsViewModel
                return new RewardsViewModel((PlayerRepository) singletonComponentImpl.playerRepositoryProvider.get());

            case 6: // com.lansarix.ts.jhandimunda.game.play.modules.settings.SettingsViewModel
                return new SettingsViewModel((SettingsRepository) singletonComponentImpl.settingsRepositoryProvider.get());

            default:
                // Any id outside 0 to 6 fails at get time, not at construction, and the id becomes
                // the error's message.
                throw new AssertionError(switchId);
        }
    }
}
