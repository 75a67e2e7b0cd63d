/*
 * Turns a MutableLiveData into a refresh signal: refresh posts Unit while released is false, and
 * release sets the flag so later refresh calls post nothing.
 */
package events;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;

// Sends refresh events to the observers of liveData until it is released
public final class Emitter {
    public final MutableLiveData liveData;

    public boolean released;

    public Emitter(MutableLiveData liveData) {
        this.liveData = liveData;
    }

    // Posted, so it may be called from any thread; observers then read the current state again.
    public final void refresh() {
        if (!released) {
            liveData.postValue(Unit.INSTANCE);
        }
    }

    // Called when the owner is cleared; no event is sent after it.
    public final void release() {
        released = true;
    }
}
