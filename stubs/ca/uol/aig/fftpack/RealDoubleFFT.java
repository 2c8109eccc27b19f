// Stand-in for jfftpack's RealDoubleFFT, which no registry serves: the forward transform is
// JTransforms' realForward, laid out in FFTPACK's order (r0, re1, im1, re2, im2, ...).
package ca.uol.aig.fftpack;

import org.jtransforms.fft.DoubleFFT_1D;

public class RealDoubleFFT {
    private final int n;
    private final DoubleFFT_1D fft;

    public RealDoubleFFT(int n) {
        this.n = n;
        fft = new DoubleFFT_1D(n);
    }

    public void ft(double[] x) {
        fft.realForward(x);
        // JTransforms: x[0] = re0, x[1] = re(n/2) for even n (im((n-1)/2) for odd n), then re/im pairs.
        double last = x[1];
        System.arraycopy(x, 2, x, 1, n - 2);
        x[n - 1] = last;
    }
}
