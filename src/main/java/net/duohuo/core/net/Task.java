/*
 * A callback that takes one result; Net calls it on the main thread.
 */
package net.duohuo.core.net;

public abstract class Task<T> {

    public abstract void onResult(T result);
}
