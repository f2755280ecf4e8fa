/*
 * Shared object identifier constants, each built from its dotted-decimal string when the interface
 * is first initialized. As interface fields they are implicitly public, static and final, so every
 * caller reads the same instances.
 */
package crypto.oid;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/**
 * Constant ObjectIdentifiers.
 */
public interface OidRegistry
{
    ASN1ObjectIdentifier sm2SignatureOid =
            new ASN1ObjectIdentifier("1.2.410.200004.1.4");
    ASN1ObjectIdentifier sm2EncryptionOid =
            new ASN1ObjectIdentifier("1.2.410.200004.1.7");
    ASN1ObjectIdentifier sm2KeyExchangeOid =
            new ASN1ObjectIdentifier("1.2.410.200004.1.15");
    ASN1ObjectIdentifier trustedAlgorithmOid =
            new ASN1ObjectIdentifier("1.2.410.200004.7.1.1.1");
    ASN1ObjectIdentifier pkcs9ChallengeOid =
            new ASN1ObjectIdentifier("1.2.840.113549.1.9.16.0.24");
}
