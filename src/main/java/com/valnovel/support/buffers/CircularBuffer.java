/*
 * Keeps the newest elements up to a fixed count in insertion order, evicting the oldest when a new
 * one arrives at capacity.
 */
package com.valnovel.support.buffers;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class CircularBuffer<T> {
    private final LinkedList<T> elements;
    private final int size;

    public CircularBuffer(int sizeOfBuffer) {
        this.elements = new LinkedList<>();
        this.size = sizeOfBuffer;
    }

    public void add(T element) {
        if (isFull()) {
            // With size 3 holding a, b, c, adding d removes a and leaves b, c, d.
            elements.remove(0);
        }

        elements.add(element);
    }

    public void clear() {
        elements.clear();
    }

    public T get(int i) {
        return elements.get(i);
    }

    public List<T> getAll() {
        // Returns a copy, so callers can change the list without affecting the buffer.
        return new ArrayList<>(elements);
    }

    public T getLast() {
        return elements.peekLast();
    }

    public int getSize() {
        return elements.size();
    }

    public boolean isEmpty() {
        return elements.isEmpty();
    }

    public boolean isFull() {
        return elements.size() == size;
    }
}
