/*
 * Signature key salt and token, plus an algorithm that JSON may give as a number or a name;
 * getAlgorithm maps either form onto AlgorithmDtoType.
 */
package com.valnovel.app.private_.network.contracts.keys;

import com.google.gson.annotations.SerializedName;

public class SignatureKeyDto {
    @SerializedName("algorithm")
    public Object algorithm;

    public String salt;
    public String token;

    public AlgorithmDtoType getAlgorithm() {
        for (AlgorithmDtoType element : AlgorithmDtoType.values()) {
            // Gson reads an untyped JSON number as a Double, whose superclass is Number, so 2
            // matches hmacSha256 by value. Anything else compares by enum name, such as
            // "hmacSha1".
            if (algorithm.getClass().getSuperclass().equals(Number.class)) {
                if (element.type.intValue() == (double) algorithm) {
                    return element;
                }
            } else {
                if (element.name().equals(algorithm)) {
                    return element;
                }
            }
        }
        // A value with no match, such as 3, ends here; a null algorithm throws earlier, at
        // getClass.
        throw new ArrayIndexOutOfBoundsException("algorithm");
    }

    public enum AlgorithmDtoType {
        hmacSha1(1),
        hmacSha256(2);
        public Integer type;

        AlgorithmDtoType(int type) {
            this.type = type;
        }
    }

    public enum KeyServerDtoType {
        ;
        public Integer type;

        KeyServerDtoType(int type) {
            this.type = type;
        }
    }
}
