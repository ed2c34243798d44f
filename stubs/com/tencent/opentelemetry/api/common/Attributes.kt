// Stand-in for the attribute types of the telemetry SDK that the app carries repackaged under com.tencent.opentelemetry
// (an OpenTelemetry fork no registry serves): typed keys and an immutable, ordered key-value set.
package com.tencent.opentelemetry.api.common

class AttributeKey<T> private constructor(val key: String) {
    override fun toString() = key
    override fun equals(other: Any?) = other is AttributeKey<*> && other.key == key
    override fun hashCode() = key.hashCode()

    companion object {
        @JvmStatic
        fun stringKey(key: String): AttributeKey<String> = AttributeKey(key)
    }
}

class Attributes private constructor(private val map: Map<String, Any>) {
    /**
     * asMap is keyed by plain key names in this stub, unlike OpenTelemetry, whose Attributes.asMap
     * is keyed by AttributeKey.
     */
    fun asMap(): Map<String, Any> = map
    fun size(): Int = map.size
    fun isEmpty(): Boolean = map.isEmpty()
    override fun toString() = map.toString()
    override fun equals(other: Any?) = other is Attributes && other.map == map
    override fun hashCode() = map.hashCode()

    companion object {
        private val EMPTY = Attributes(emptyMap())

        @JvmStatic
        fun empty(): Attributes = EMPTY

        @JvmStatic
        fun builder(): AttributesBuilder = AttributesBuilder()

        @JvmStatic
        fun <T : Any> of(key: AttributeKey<T>, value: T): Attributes = builder().put(key, value).build()

        @JvmStatic
        fun <A : Any, B : Any> of(k1: AttributeKey<A>, v1: A, k2: AttributeKey<B>, v2: B): Attributes =
            builder().put(k1, v1).put(k2, v2).build()

        @JvmStatic
        fun <A : Any, B : Any, C : Any, D : Any, E : Any> of(
            k1: AttributeKey<A>, v1: A, k2: AttributeKey<B>, v2: B, k3: AttributeKey<C>, v3: C,
            k4: AttributeKey<D>, v4: D, k5: AttributeKey<E>, v5: E
        ): Attributes = builder().put(k1, v1).put(k2, v2).put(k3, v3).put(k4, v4).put(k5, v5).build()

        internal fun of(map: Map<String, Any>): Attributes = Attributes(LinkedHashMap(map))
    }
}

class AttributesBuilder internal constructor() {
    /**
     * A LinkedHashMap keeps the entries in the order they were put, and build() copies that order
     * as is, unlike OpenTelemetry, whose Attributes sort entries by key name.
     */
    private val map = LinkedHashMap<String, Any>()

    fun put(key: String, value: String?): AttributesBuilder = apply { if (value != null) map[key] = value }
    fun put(key: String, value: Long): AttributesBuilder = apply { map[key] = value }
    fun put(key: String, value: Double): AttributesBuilder = apply { map[key] = value }
    fun put(key: String, value: Boolean): AttributesBuilder = apply { map[key] = value }
    fun <T : Any> put(key: AttributeKey<T>, value: T): AttributesBuilder = apply { map[key.key] = value }
    fun putAll(attributes: Attributes): AttributesBuilder = apply { map.putAll(attributes.asMap()) }
    fun build(): Attributes = Attributes.of(map)
}
