/*
 * Implements Collection<Object> and ThemeSwitchMap with fixed answers that keep no elements: size
 * is 0, contains and containsAll return false, and every add, remove and bulk change returns false
 * without effect, while clear does nothing.
 */
package collection;

import java.util.Collection;
import java.util.Iterator;

import delegate.ThemeSwitchMap;

public class ObjectCollection implements Collection<Object>, ThemeSwitchMap {

    @Override
    public int size() {
        return 0;
    }

    @Override
    public Object[] toArray(Object[] a) {
        return null;
    }

    @Override
    public Iterator<Object> iterator() {
        return null;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public boolean contains(Object o) {
        return false;
    }

    @Override
    public Object[] toArray() {
        // Returns a new zero-length array on each call rather than sharing one.
        return new Object[0];
    }

    @Override
    public boolean add(Object o) {
        return false;
    }

    @Override
    public boolean remove(Object o) {
        return false;
    }

    @Override
    public boolean containsAll(Collection<?> c) {
        return false;
    }

    @Override
    public boolean addAll(Collection<?> c) {
        return false;
    }

    @Override
    public boolean removeAll(Collection<?> c) {
        return false;
    }

    @Override
    public boolean retainAll(Collection<?> c) {
        return false;
    }

    @Override
    public void clear() {

    }
}
