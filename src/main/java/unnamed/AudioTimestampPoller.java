/*
 * Tracks a polling state for an AudioTrack and sets sampleInterval from it. The constructor wraps
 * the track in an AudioTimestampHelper, caches the track's sample rate and starts in state 0.
 */
package unnamed;

import android.media.AudioTrack;

/**
 * Keeps the timestamp polling state and interval for an AudioTrack.
 */
public final class AudioTimestampPoller {

  private static final int FAST_INTERVAL = 10000;
  private static final int SLOW_INTERVAL = 10_000_000;
  private static final int ERROR_INTERVAL = 500_000;

  public byte state;

  public long initializeTimeUs;
  public int sampleInterval;
  public long initialTimestampFrames;

  public long timestampPositionFrames;
  public long lastTimestampUs;

  public final AudioTimestampHelper timestampHelper;
  public final int sampleRate;
  public final DatabaseHolder clock;


  public AudioTimestampPoller(AudioTrack audioTrack, DatabaseHolder clock) {
    this.timestampHelper = new AudioTimestampHelper(audioTrack);
    this.sampleRate = audioTrack.getSampleRate();
    this.clock = clock;
    this.setState(0);
  }


  /**
   * The state is stored as a byte before the switch, so a value outside 0 to 4 is still recorded
   * before Invariants.unreachable() runs. State 0 also clears the timestamp bookkeeping and sets
   * initializeTimeUs from System.nanoTime() in microseconds.
   */
  public final void setState(int newState) {
    this.state = (byte) newState;
    switch (newState) {
      case 0:
        this.initialTimestampFrames = 0;
        this.timestampPositionFrames = -1;
        this.lastTimestampUs = -Long.MAX_VALUE;
        this.initializeTimeUs = System.nanoTime() / 1000;
        this.sampleInterval = FAST_INTERVAL;
        return;

      case 1:
        this.sampleInterval = FAST_INTERVAL;
        return;

      case 2:
      case 3:
        this.sampleInterval = SLOW_INTERVAL;
        return;

      case 4:
        this.sampleInterval = ERROR_INTERVAL;
        return;
    }
    Invariants.unreachable();
  }

}
