package rainbow.spec;

import java.security.spec.KeySpec;

/**
 * Rainbow public key specification used by the Rainbow signature algorithm
 * @see KeySpec
 * @see RainbowPrivateKeySpec
 */
public class RainbowPublicKeySpec implements KeySpec {

    private int vinegarVars;

    private short[][] matrixA;
    private short[][] matrixB;
    private short[] vectorC;

    /**
     * The constructor of the RainbowPublicKeySpec
     *
     * @param vinegarVars the number of variables
     * @param matrixA the first matrix
     * @param matrixB the second matrix
     * @param vectorC the vector
     *
     * @see RainbowPrivateKeySpec
     */
    public RainbowPublicKeySpec(int vinegarVars, short[][] matrixA,
                                short[][] matrixB, short[] vectorC) {
        // Nothing is checked and the arrays are kept by reference, so caller changes after
        // construction show through. Arguments run count, matrix A, matrix B, vector C.
        this.vinegarVars = vinegarVars;
        this.matrixA = matrixA;
        this.matrixB = matrixB;
        this.vectorC = vectorC;
    }

    /**
     * Returns the first matrix of the public key
     *
     * @return the first matrix
     */
    public short[][] getMatrixA() {
        // The getters return the stored arrays themselves, not copies.
        return this.matrixA;
    }

    /**
     * Returns the vector of the public key
     *
     * @return the vector
     */
    public short[] getVectorC() {
        return this.vectorC;
    }

    /**
     * Returns the second matrix of the public key
     *
     * @return the second matrix
     */
    public short[][] getMatrixB() {
        return this.matrixB;
    }

    /**
     * Returns the number of variables
     *
     * @return the number of variables
     */
    public int getVariableCount() {
        // Returns the count passed as vinegarVars.
        return this.vinegarVars;
    }

}
