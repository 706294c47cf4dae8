// Stand-in for room-rxjava2's EmptyResultSetException (androidx.room; room-rxjava2 is not served): what a Room
// query returning a Single throws when no row matches.
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
