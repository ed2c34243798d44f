/*
 * Enumerates primitive, String, Serializable, Parcelable and other object value kinds.
 */
package com.tencent.router.facade.enums

internal enum class TypeKind {

    BOOLEAN, BYTE, SHORT, INT, LONG, CHAR,
    FLOAT, DOUBLE, STRING, SERIALIZABLE,
    PARCELABLE, OBJECT

}
