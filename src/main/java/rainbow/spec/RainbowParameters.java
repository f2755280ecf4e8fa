/*
 * Holds a strictly increasing array of layer boundaries and derives the layer count and variable
 * range from it. A caller's array is validated at construction, while the no-argument form uses a
 * fixed table.
 */
package rainbow.spec;

import java.security.spec.AlgorithmParameterSpec;

import org.bouncycastle.util.Arrays;

public class RainbowParameters implements AlgorithmParameterSpec {

    private static final int[] DEFAULT_LAYERS = { 6, 12, 17, 22, 33};

    private int[] layers;

    public RainbowParameters() {
        layers = DEFAULT_LAYERS;
    }

    public RainbowParameters(int[] v) {
        this.layers = v;
        try {
            validateLayers();
        } catch (Exception e) {
            // Every validation failure reaches the caller as an IllegalArgumentException carrying
            // the same message.
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }


    private void validateLayers() throws Exception{
        if (layers == null) {
            throw new IllegalArgumentException("no layers defined.");
        }
        // At least two entries are needed, since the layer count is the array length minus one.
        if (layers.length <= 1) {
            throw new IllegalArgumentException(
                    "Rainbow needs at least 1 layer, such that v1 < v2.");
        }
        for (int i = 0; i < layers.length - 1; i++) {
            if (layers[i] >= layers[i + 1]) {
                throw new IllegalArgumentException(
                        "v[i] has to be smaller than v[i+1]");
            }
        }
    }


    /**
     * Last entry minus first: for the defaults this is 33 - 6 = 27, and getNumberOfLayers gives 5
     * - 1 = 4.
     */
    public int getVariableRange() {
        return layers[layers.length - 1] - layers[0];
    }

    public int getNumberOfLayers() {
        return layers.length - 1;
    }

    public int[] getLayers() {
        // Returns a copy, so changes made by the caller reach neither this object nor the shared
        // default array.
        return Arrays.clone(layers);
    }


}
