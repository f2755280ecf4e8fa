/*
 * Carries the name of a digest algorithm as a parameter spec, defaulting to SHA512-256 when it is
 * built with no argument.
 */
package rainbow.spec;

import java.security.spec.AlgorithmParameterSpec;

/**
 * Specifies the digest algorithm to use
 */

public class DigestSpec implements AlgorithmParameterSpec {

    public static final String DIGEST_SHA512_256 = "SHA512-256";
    public static final String DIGEST_SHA3_256 = "SHA3-256";

    private final String digestName;

    public DigestSpec() {
        digestName = DIGEST_SHA512_256;
    }

    /**
     * Any string, including null, is stored without a check.
     */
    public DigestSpec(String digestName) {
        this.digestName = digestName;
    }

    public String getDigestName() {
        return digestName;
    }
}
