/*
 * Same fields as SignatureKeyDto. getAlgorithm returns SignatureKeyDto's AlgorithmDtoType, not the
 * enum of that name declared here.
 */
package com.valnovel.app.private_.network.contracts.keys;

import com.google.gson.annotations.SerializedName;

public class SignatureKeyV3Dto {
    @SerializedName("algorithm")
    public Object algorithm;
    public String salt;
    public String token;

    public SignatureKeyDto.AlgorithmDtoType getAlgorithm() {
        for (SignatureKeyDto.AlgorithmDtoType element : SignatureKeyDto.AlgorithmDtoType.values()) {
            // A JSON number arrives as a Double and matches by value, so 1 gives hmacSha1. A
            // string matches by constant name.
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
        // A value with no match, such as 3 or an unknown name, throws here; a missing algorithm is
        // null and fails earlier, at getClass.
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
