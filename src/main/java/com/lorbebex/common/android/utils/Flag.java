/*
 * setValue is the only factory. is() calls equals on the held value, so a Flag holding null throws
 * when compared.
 */
package com.lorbebex.common.android.utils;

// Immutable holder for a configuration value.
public class Flag<T> {

	private final T value;

	public static <T> Flag<T> setValue(T value) {
		return new Flag<T>(value);
	}

	public boolean is(T value_) {
		return value.equals(value_);
	}

	public T value() { 
		return value;
	}

	private Flag(final T value) {
		this.value = value;
	}
}
