// Stand-in (stubs/, see README) for DataFixerUpper's interface of this name.
package com.mojang.serialization;

public interface DynamicOps<T> {
    T createString(String value);

    DataResult<String> getStringValue(T input);
}
