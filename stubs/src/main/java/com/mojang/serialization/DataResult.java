// Stand-in: DataFixerUpper's DataResult.
package com.mojang.serialization;

import java.util.*;
import java.util.function.*;

public sealed interface DataResult<R> permits DataResult.Success, DataResult.Error {
	static <R> DataResult<R> success(R result) { return new Success<>(result); }
	static <R> DataResult<R> error(Supplier<String> message) { return new Error<>(message); }
	default Optional<R> result() { return this instanceof Success<R> success ? Optional.of(success.value()) : Optional.empty(); }
	default Optional<Error<R>> error() { return this instanceof Error<R> error ? Optional.of(error) : Optional.empty(); }
	default <T> DataResult<T> map(Function<? super R, ? extends T> function) { return flatMap(value -> success(function.apply(value))); }
	default <T> DataResult<T> flatMap(Function<? super R, ? extends DataResult<T>> function) {
		return this instanceof Success<R> success ? function.apply(success.value()) : error(((Error<R>) this).messageSupplier());
	}
	default <E extends Throwable> R getOrThrow(Function<String, E> exceptionSupplier) throws E {
		if (this instanceof Error<R> error) throw exceptionSupplier.apply(error.message());
		return ((Success<R>) this).value();
	}
	default R getOrThrow() { return getOrThrow(IllegalStateException::new); }
	default boolean isSuccess() { return this instanceof Success; }
	record Success<R>(R value) implements DataResult<R> {
	}
	/**
	 * Errors here carry no partial value or lifecycle, unlike DataFixerUpper's, so a failed list
	 * or map decode gives back none of the elements that did parse.
	 */
	record Error<R>(Supplier<String> messageSupplier) implements DataResult<R> {
		public String message() { return this.messageSupplier.get(); }
	}
}
