/*
 * Captures microphone audio on a background AsyncTask. For each block read it computes an RMS
 * level and a peak-frequency estimate, then passes both to M.try_push_one. The activity's two
 * methods control the task only through its started flag and, when restarting, its recorder.
 */
package com.zenlefen.noteguy;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import ca.uol.aig.fftpack.RealDoubleFFT;

import com.zenlefen.common.activity.SeriousSoundActivity;

public class SoundRecordActivity extends SeriousSoundActivity {
    RecordAudio recordTask ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    /**
     * Ends the previous task's loop and releases its recorder before starting a new task, which
     * the serial executor runs once that loop has ended.
     */
    public void openSoundRecord(){
        if(recordTask != null){
            recordTask.started = false ;
            recordTask.releseAudio();
        }
        recordTask = new RecordAudio();
        recordTask.execute(); }
    /**
     * Only clears the flag. The loop ends after its current read and then releases the recorder.
     */
    public void shutSoundRecord(){
        if(recordTask != null){
            recordTask.started = false ;
        }
    }
    /**
     * Records 16-bit mono PCM at 8000 Hz in blocks of 256 samples, so a full block covers 32 ms of
     * audio.
     */
    private static class RecordAudio extends AsyncTask<Void, Double, Void> {
        AudioRecord audioRecord ;
        int audioSource = MediaRecorder.AudioSource.MIC;
        int channelConfig = AudioFormat.CHANNEL_IN_MONO;
        int audioEncoding = AudioFormat.ENCODING_PCM_16BIT;
        int blockSize = 256;
        int sampleRate = 8000;
        public double frequency = 0.0;

        /**
         * This starts out true; the activity clears it to end the read loop.
         */
        boolean started = true;

        @Override
        protected Void doInBackground(Void... params) {
            // The recorder's internal buffer gets the platform minimum size; each read still asks
            // for at most blockSize samples.
            int bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioEncoding);
            audioRecord = new AudioRecord(audioSource, sampleRate,
                    channelConfig, audioEncoding, bufferSize);
            short[] buffer = new short[blockSize];
            double[] toTransform = new double[blockSize];

            RealDoubleFFT transformer;
            transformer = new RealDoubleFFT(blockSize);


            try {
                audioRecord.startRecording();
            } catch (Throwable e) {
                Log.e("AudioRecord", "Recording Failed");
                // If startRecording fails, clearing the flag skips the loop, and the recorder is
                // released straight away.
                started = false ;
            }

            while (started) {
                int bufferReadResult = audioRecord.read(buffer, 0, blockSize);

                // A zero or negative read result, either no data or an error code, makes the loop
                // wait 10 ms and retry for as long as started stays true.
                if(bufferReadResult<=0 ){
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    continue;
                }
                double mag = 0 ;

                int count = 0 ;
                // Samples are scaled into roughly -1..1 by dividing by 32768. For example, -32768
                // becomes -1.0.
                for (int i = 0; i < blockSize && i < bufferReadResult; i++) {
                    toTransform[i] = buffer[i] / 32768.0; // signed 16 bit
                    mag += toTransform[i] * toTransform[i] ;
                    count ++ ;
                }

                // RMS of the samples just read; count is at least 1 here, because bufferReadResult
                // was positive.
                mag = Math.sqrt(mag/count) ;

                    // The transform overwrites toTransform in place with its output coefficients.
                    transformer.ft(toTransform);

                    int mPeakPos = 0;
                    double mMaxFFTSample = 150.0;
                    for (int i = 0; i < toTransform.length; i++) {
                        // Because downy < 150 needs a value above 0, the loop keeps the earliest
                        // index of the largest positive coefficient, after truncation to 0.1
                        // steps. If no coefficient is positive, mPeakPos stays 0.
                        int downy = (int) (150 - (toTransform[i] * 10));
                        if (downy < mMaxFFTSample) {
                            mMaxFFTSample = downy;
                            mPeakPos = i;
                        }
                    }
                    // One step of 8000 / 256 = 31.25 Hz is halved per index. For example, mPeakPos
                    // = 20 gives 31.25 * 20 / 2 = 312.5 Hz, and index 0 gives 0 Hz.
                    double mFreq = (1.0*sampleRate/(1.0*blockSize)) * mPeakPos /2 ;



                M.try_push_one(mag, mFreq);


            }
            // The recorder is released only after the loop ends, whether shutSoundRecord or
            // openSoundRecord cleared the flag.
            releseAudio();
            return null;
        }
        public void releseAudio(){
            // No recorder exists before doInBackground has run, so the null check lets
            // openSoundRecord call this early.
            if(audioRecord != null)
                audioRecord.release();
        }
    }

}
