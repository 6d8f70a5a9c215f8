/*
 * Object pooling on top of androidx Pools: createPool wraps a thread-synchronized pool of fixed
 * capacity and fills misses from a Factory. Instances implementing Poolable have their
 * StateVerifier's released flag cleared on acquire and set on release, and every released object
 * passes through a Resetter before going back to the pool.
 */
package app.pool;

import android.util.Log;

import androidx.core.util.Pools;

import com.bumptech.glide.util.pool.StateVerifier;

public final class FactoryPools {

    public static final Resetter<Object> noOpResetter = new Resetter<Object>() {
        @Override
        public void reset(Object object) {
            // Do nothing.
        }
    };

    public interface Poolable {
        StateVerifier getVerifier();
    }

    @SuppressWarnings("unchecked")
    public static <T extends Poolable> Pools.Pool<T> createPool(int size, Factory<T> factory) {
        // One shared no-op resetter serves every type; the double cast works because reset never
        // touches its argument.
        return new FactoryPool<>(new Pools.SynchronizedPool<T>(size), factory, (Resetter<T>) (Resetter<?>) noOpResetter);
    }

    public interface Factory<T> {
        T create();
    }

    public interface Resetter<T> {
        void reset(T object);
    }

    public static final class FactoryPool<T> implements Pools.Pool<T> {
        public final Factory<T> factory;
        public final Pools.Pool<T> pool;
        public final Resetter<T> resetter;

        public FactoryPool(Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            T result = pool.acquire();
            if (result == null) {
                // An empty pool is not an error here: the factory supplies a new instance instead.
                result = factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools",
                            "Created new " + result.getClass());
                }
            }
            // Poolable instances must return a StateVerifier.DefaultStateVerifier or the cast throws
            // ClassCastException; other types skip the flag.
            if (result instanceof Poolable) {
                ((StateVerifier.DefaultStateVerifier) ((Poolable) result).getVerifier()).isReleased = false;
            }
            return result;
        }

        @Override
        public boolean release(T instance) {
            if (instance instanceof Poolable) {
                ((StateVerifier.DefaultStateVerifier) ((Poolable) instance).getVerifier()).isReleased = true;
            }
            // The released flag is set before reset runs, and the result is whatever the wrapped
            // pool reports, so a full pool can refuse the instance.
            resetter.reset(instance);
            return pool.release(instance);
        }
    }
}
