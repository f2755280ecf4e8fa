/*
 * Constant Bouncy Castle object identifiers, implicitly public static final because they are
 * interface fields. Each one is built by branching from gostRoot, directly or through
 * algorithmsOid. For example, digestOid is 1.2.643.7.1.1.2.3.
 */
package oid;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface GostOids
{
    ASN1ObjectIdentifier gostRoot            = new ASN1ObjectIdentifier("1.2.643.7");
    /**
     * Every constant below branches from this node, so changing it shifts all of them.
     */
    ASN1ObjectIdentifier algorithmsOid       = gostRoot.branch("1");
    ASN1ObjectIdentifier pkiOid              = algorithmsOid.branch("1.2.2");
    ASN1ObjectIdentifier digestOid           = algorithmsOid.branch("1.2.3");
    ASN1ObjectIdentifier ellipticOid         = algorithmsOid.branch("1.4.1");
    ASN1ObjectIdentifier keyAgreeOid         = algorithmsOid.branch("1.4.2");
    ASN1ObjectIdentifier signOid             = algorithmsOid.branch("2.1.1.1");
    ASN1ObjectIdentifier hashOid             = algorithmsOid.branch("2.1.2.1");
    ASN1ObjectIdentifier cipherOid           = algorithmsOid.branch("2.1.2.2");
    ASN1ObjectIdentifier macOid              = algorithmsOid.branch("2.1.2.3");
    ASN1ObjectIdentifier kdfOid              = algorithmsOid.branch("2.5.1.1");
};
