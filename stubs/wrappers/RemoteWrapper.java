// Stand-in for the ads SDK's object wrapper (ObjectWrapper) that hands an activity to the remote ad
// service.
package wrappers;

public final class RemoteWrapper {
    public final Object value;

    public RemoteWrapper(Object value) {
        this.value = value;
    }
}
