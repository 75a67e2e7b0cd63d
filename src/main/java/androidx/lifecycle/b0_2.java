package androidx.lifecycle;

// MutableLiveData under the short name the settings view model uses; e is observe.
public class b0_2<T> extends MutableLiveData<T> {
    public b0_2() {
        super();
    }

    public b0_2(T value) {
        super(value);
    }

    public void e(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }
}
