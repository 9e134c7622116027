// Stand-in for DataFixerUpper's DataResult.
package com.mojang.serialization;

import java.util.*;
import java.util.function.*;

public sealed interface DataResult<R> permits DataResult.Success, DataResult.Error {
	static <R> DataResult<R> success(R result) { return new Success<>(result); }
	static <R> DataResult<R> error(Supplier<String> message) { return new Error<>(message); }

	Optional<R> result();

	Optional<Error<R>> error();

	<T> DataResult<T> map(Function<? super R, ? extends T> function);

	<T> DataResult<T> flatMap(Function<? super R, ? extends DataResult<T>> function);

	<E extends Throwable> R getOrThrow(Function<String, E> exceptionSupplier) throws E;

	default R getOrThrow() { return getOrThrow(IllegalStateException::new); }
	default boolean isSuccess() { return this instanceof Success; }
	default boolean isError() { return this instanceof Error; }
	default Optional<R> resultOrPartial(Consumer<String> onError) { error().ifPresent(e -> onError.accept(e.message())); return result(); }

	record Success<R>(R value) implements DataResult<R> {
		public Optional<R> result() { return Optional.of(this.value); }
		public Optional<Error<R>> error() { return Optional.empty(); }
		public <T> DataResult<T> map(Function<? super R, ? extends T> function) { return new Success<>(function.apply(this.value)); }
		public <T> DataResult<T> flatMap(Function<? super R, ? extends DataResult<T>> function) { return function.apply(this.value); }
		public <E extends Throwable> R getOrThrow(Function<String, E> exceptionSupplier) { return this.value; }
	}

	record Error<R>(Supplier<String> messageSupplier) implements DataResult<R> {
		public String message() { return this.messageSupplier.get(); }
		public Optional<R> result() { return Optional.empty(); }
		public Optional<Error<R>> error() { return Optional.of(this); }
		public <T> DataResult<T> map(Function<? super R, ? extends T> function) { return new Error<>(this.messageSupplier); }
		public <T> DataResult<T> flatMap(Function<? super R, ? extends DataResult<T>> function) { return new Error<>(this.messageSupplier); }
		public <E extends Throwable> R getOrThrow(Function<String, E> exceptionSupplier) throws E { throw exceptionSupplier.apply(message()); }
		public String toString() { return "DataResult.Error['" + message() + "']"; }
	}
}
