package rainbow.spec;

import java.security.spec.KeySpec;

import org.bouncycastle.pqc.crypto.rainbow.Layer;

/**
 * Rainbow private key specification used by the Rainbow signature algorithm
 * @see KeySpec
 * @see RainbowPublicKeySpec
 */
public class RainbowPrivateKeySpec implements KeySpec {

    private short[][] matrixS;
    private short[] vectorT;
    private short[][] matrixT;
    private short[] vectorS;
    private int[] vinegarLayers;
    private Layer[] layerSpecs;

    /**
     * Constructor of the RainbowPrivateKeySpec.
     *
     * @param matrixS the matrix S
     * @param vectorT the vector t
     * @param matrixT the matrix T
     * @param vectorS the vector s
     * @param vinegarLayers the vinegar layers
     * @param layerSpecs the layer objects
     *
     * @see Layer
     * @see RainbowPublicKeySpec
     */
    public RainbowPrivateKeySpec(short[][] matrixS, short[] vectorT,
                                 short[][] matrixT, short[] vectorS,
                                 int[] vinegarLayers, Layer[] layerSpecs) {

        // All arrays are kept by reference without copying or null checks, so later changes by the
        // caller show through this spec. Note the argument order: matrix S comes with vector t,
        // and matrix T with vector s, so the two vectors are easy to swap.
        this.matrixS = matrixS;
        this.vectorT = vectorT;
        this.matrixT = matrixT;
        this.vectorS = vectorS;
        this.vinegarLayers = vinegarLayers;
        this.layerSpecs = layerSpecs;
    }

    /**
     * Returns the vector t of the RainbowPrivateKeySpec
     *
     * @return vectorT
     */
    public short[] getVectorT() {
        // Each getter returns the stored array itself; writing into it changes this spec.
        return vectorT;
    }

    /**
     * Returns the vector s of the RainbowPrivateKeySpec
     *
     * @return vectorS
     */

    public short[] getVectorS() {
        return vectorS;
    }

    /**
     * Returns the matrix S of the RainbowPrivateKeySpec
     *
     * @return matrixS
     */
    public short[][] getMatrixS() {
        return matrixS;
    }

    /**
     * Returns the matrix T of the RainbowPrivateKeySpec
     *
     * @return matrixT
     */
    public short[][] getMatrixT() {
        return matrixT;
    }

    /**
     * Returns the layer objects of the RainbowPrivateKeySpec
     *
     * @return the layer objects
     *
     * @see Layer
     */
    public Layer[] getLayerSpecs() {
        return layerSpecs;
    }

    /**
     * Returns the vinegar layers of the RainbowPrivateKeySpec
     *
     * @return the vinegar layers
     */
    public int[] getVinegarLayers() {
        return vinegarLayers;
    }
}
