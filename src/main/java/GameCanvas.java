/*
 * Runs the game on one full-screen canvas: run is the loop body for a thread, and each frame it
 * swaps in any pending scene, updates the current scene and repaints, padding the frame to 40 ms
 * unless fast mode is on. Key events become bit flags in the shared static keyState, which scenes
 * read through hasKeyFlag and consumeKeyFlag. hideNotify pauses the loop, and a pause screen stays
 * up until a key press resumes it. startEffect arms a block-grid transition that pai_m draws over
 * the scene, and updateStats turns player progress into capped scores and a pipe-separated save
 * string.
 */
import com.kimjunco.j2me.ConvKeyCanvas;

import javax.microedition.lcdui.Graphics;

public final class GameCanvas extends ConvKeyCanvas implements Runnable {
  /**
   * Cleared by stopGame; the loop then ends and destroys the MIDlet.
   */
  private boolean running;
  /**
   * Sum of frame times, each counted as at least the 40 ms budget; nothing is added in fast mode.
   */
  private long frameTimeTotal;
  private static boolean hidden;
  /**
   * Set together with hidden but not cleared by showNotify, so the pause screen stays until a key
   * is pressed.
   */
  private static boolean paused;
  private Scene currentScene;
  private Scene nextScene;
  private static boolean fastMode;
  /**
   * Held-key bits: 1, 2, 4, 8 and 16 for the game actions RIGHT, LEFT, DOWN, UP and FIRE; 32 to
   * 1024 for other keys; 4096 and 8192 for the soft keys; 0x4000 for the hold extension.
   */
  public static int keyState;
  /**
   * Counts only frames that ran a scene update, not pause-screen frames.
   */
  public static int frameCount;
  public boolean effectActive;
  /**
   * Transition state: [0] cell size in pixels, [1] row count, [2] direction, [3] pattern 0 to 7,
   * [4] progress step.
   */
  private int[] effectParams;
  private static GameCanvas instance;
  private byte holdCountdown;
  private static boolean showHint;
  /** Set by a transition with direction -1; keeps the transition drawn after it finishes. */
  static boolean effectInverted;
  public static int[] scores = new int[6];
  public static int reserved;
  public static String saveString;

  private GameCanvas() {
    this.running = true;
    this.effectActive = false;
    this.effectParams = new int[5];
    setFullScreenMode(true);
  }

  /**
   * The first scene is set and entered here rather than through nextScene, so run has a scene on
   * its first frame; the config is loaded before the scene and resources.
   */
  public static GameCanvas getInstance() {
    if (instance == null) {
      instance = new GameCanvas();
      PurchaseManager.loadConfig();
      instance.currentScene = MenuScene.getInstance();
      instance.currentScene.enter();
      GameScreen.getInstance().loadResources();
      GameScreen.getInstance().createMBoxClient();
      PurchaseManager.checkSmsSupport();
      Dialog.init();
    }
    return instance;
  }

  public static void setFastMode(boolean flag) {
    fastMode = flag;
  }

  /**
   * While PurchaseManager.busy is set, the canvas is not marked hidden or paused, so the loop
   * keeps going; sound and keys are cleared in both cases so no key stays stuck down.
   */
  protected final void hideNotify() {
    if (!PurchaseManager.busy) {
      hidden = true;
      paused = true;
    }
    Sound.stop();
    keyState = 0;
  }

  protected final void showNotify() {
    hidden = false;
    keyState = 0;
  }

  public final void openUrl(String url) {
    try {
      // In MIDP, true means the MIDlet must exit before the request is served, so the game stops;
      // an exception leaves the state unchanged.
      boolean handled = Midlet.midlet.platformRequest(url);
      if (handled) {
        stopGame();
      } else {
        // The canvas stays shown, so no showNotify follows: only the pause is kept.
        hideNotify();
        hidden = false;
      }
    } catch (Exception ignored) {
    }
  }

  public final void stopGame() {
    Sound.stop();
    running = false;
  }

  /** Keeps flag 0x4000 set for a few frames after key flag 16 was released. */
  public final void updateHoldFlag() {
    if (hasKeyFlag(16)) {
      holdCountdown = 4;
      return;
    }
    if (holdCountdown > 0) {
      holdCountdown--;
      keyState |= 0x4000;
    } else {
      keyState &= ~0x4000;
    }
  }

  /** Raw key codes handled directly; all others go through getGameAction. */
  private int mapKeyCode(int keyCode) {
    switch (keyCode) {
      case -6:
      case -7:
      case 42:
      case 48:
      case 49:
      case 50:
      case 51:
      case 52:
      case 53:
      case 54:
      case 55:
      case 56:
      case 57:
      case 58:
      case 59:
      case 98:
      case 102:
      case 103:
      case 104:
      case 109:
      case 110:
      case 114:
      case 116:
      case 117:
      case 118:
      case 121:
        return keyCode;
      default:
        return getGameAction(keyCode);
    }
  }

  /**
   * The swap happens at the start of the next loop frame; clearing keys keeps a held key from
   * acting in the new scene.
   */
  public final void setNextScene(Scene scene) {
    nextScene = scene;
    keyState = 0;
  }

  /**
   * Resetting frameTimeTotal restarts the frame-time total after the collection pause.
   */
  public final void cleanMemory() {
    System.gc();
    frameTimeTotal = 0L;
  }

  /**
   * Worked numbers: cell 40 px and 239 / 40 + 1 = 6 rows, so 8 columns by 6 rows cover 320 by 240.
   * Direction 1 shrinks the black blocks to reveal the scene, and -1 grows them to cover it.
   */
  public final void startEffect(int direction) {
    int[] p = effectParams;
    p[0] = 40;
    p[1] = 239 / p[0] + 1;
    p[2] = direction;
    p[3] = MathUtil.randomInt(0, 7);
    p[4] = 0;
    effectActive = true;
    if (direction == -1) {
      effectInverted = true;
    } else {
      effectInverted = false;
    }
  }

  /**
   * Several raw codes share one flag; for example game action UP (1), code 50 and code 116 all
   * give 8. Unknown codes give 0, so OR and AND-NOT with it change nothing.
   */
  private static int keyToFlag(int keyCode) {
    switch (keyCode) {
      case -7:
        return 8192;
      case -6:
        return 4096;
      case 1:
      case 50:
      case 116:
        return 8;
      case 2:
      case 52:
      case 102:
        return 2;
      case 5:
      case 54:
      case 104:
        return 1;
      case 6:
      case 56:
      case 98:
        return 4;
      case 8:
      case 53:
      case 103:
        return 16;
      case 42:
      case 117:
        return 1024;
      case 48:
      case 109:
        return 512;
      case 49:
      case 114:
        return 32;
      case 51:
      case 121:
        return 64;
      case 55:
      case 118:
        return 128;
      case 57:
      case 110:
        return 256;
      default:
        if (Math.abs(keyCode) == 6) {
          return 4096;
        }
        if (Math.abs(keyCode) == 7) {
          return 8192;
        }
        break;
    }
    return 0;
  }

  public final void keyPress_m(int keyCode) {
    // Any other key press hides the hint banner again.
    showHint = keyCode == 9312;
    keyState |= keyToFlag(mapKeyCode(keyCode));
  }

  public final void keyReleas_m(int keyCode) {
    // Keys that share a flag clear it on the first release, even if another is still held.
    keyState &= ~keyToFlag(mapKeyCode(keyCode));
  }

  public static boolean hasKeyFlag(int flag) {
    return (keyState & flag) != 0;
  }

  public static boolean consumeKeyFlag(int flag) {
    // Clearing the bit makes the next call false until the key is pressed again, so a press is
    // handled once.
    if (hasKeyFlag(flag)) {
      keyState &= ~flag;
      return true;
    }
    return false;
  }

  /** Game loop. */
  public final void run() {
    long frameStart = 0L;
    long sleepMillis = 40L;
    while (running) {
      // Nothing runs while hidden; the loop only checks running again.
      if (!hidden) {
        frameStart = System.currentTimeMillis();
        if (paused) {
          // Keys are cleared after resuming so the key that ended the pause does not act in the
          // scene.
          if (keyState != 0) {
            paused = false;
            GameScreen.dirty = true;
            Loader.release();
            Sound.play(Sound.current);
            keyState = 0;
          } else {
            repai_m();
            serviceRepaints();
            if (!fastMode) {
              // Example: a 15 ms frame sleeps 25 ms and adds 40 to the total; a 55 ms frame does
              // not sleep and adds 55.
              long delta = System.currentTimeMillis() - frameStart;
              frameTimeTotal += delta > sleepMillis ? delta : sleepMillis;
              if (delta < sleepMillis) {
                try {
                  Thread.sleep(sleepMillis - delta);
                } catch (Exception ignored) {
                }
              }
            }
            continue;
          }
        }
        frameCount++;
        if (nextScene != null) {
          // The old scene exits before the new one enters.
          if (currentScene != null) {
            currentScene.exit();
            currentScene = null;
          }
          currentScene = nextScene;
          nextScene = null;
          currentScene.enter();
        }
        // Runs before update so the scene sees this frame's hold flag.
        updateHoldFlag();
        currentScene.update();
        repai_m();
        serviceRepaints();
        if (!fastMode) {
          long delta = System.currentTimeMillis() - frameStart;
          frameTimeTotal += delta > sleepMillis ? delta : sleepMillis;
          if (delta < sleepMillis) {
            try {
              Thread.sleep(sleepMillis - delta);
            } catch (Exception ignored) {
            }
          }
        }
      }
    }
    Midlet.midlet.destroyApp(true);
    Midlet.midlet = null;
  }

  protected final void pai_m(Graphics g) {
    g.setFont(Fonts.font);
    if (paused) {
      // After stopGame the pause text is no longer drawn.
      if (running) {
        Draw.fillBackground(g, 0, 0, 0, 320, 240);
        // Anchor 17 is TOP | HCENTER, so both lines are centred on x 160, one line height apart
        // and ending at the vertical middle.
        Draw.drawText(g, "T\u1ea1m d\u1eebng tr\u00f2 ch\u01a1i ", 160, 120 - Fonts.lineHeight, 17, 0xFFFFFF);
        Draw.drawText(g, "Nh\u1ea5n ph\u00edm b\u1ea5t k\u1ef3 \u0111\u1ec3 ti\u1ebfp t\u1ee5c ", 160, 120, 17, 0xFFFFFF);
      }
    } else {
      currentScene.paint(g);
      // A transition with direction -1 keeps drawing after it ends, so the screen stays covered.
      if (effectActive || effectInverted) {
        g.setClip(0, 0, 320, 240);
        g.setColor(0);
        int blockSize = 0;
        for (int i = 0; i < 8; i++) {
          for (int j = 0; j < effectParams[1]; j++) {
            switch (effectParams[2]) {
              // Base size is 0 when covering and a full cell when revealing; the pattern term is
              // then added.
              case -1:
                blockSize = 0;
                break;
              case 1:
                blockSize = effectParams[0];
                break;
            }
            // Each pattern takes the offset from a different order: column, reversed column, row,
            // reversed row, or a diagonal. Example, pattern 0, direction 1, step 10, row 2: 40 +
            // (2 - 10) = 32, clamped to 0..40.
            switch (effectParams[3]) {
              case 0: {
                int t = (j - effectParams[4]) * effectParams[2];
                blockSize += t;
                if (blockSize < 0) {
                  blockSize = 0;
                } else if (blockSize > effectParams[0]) {
                  blockSize = effectParams[0];
                }
                break;
              }
              case 1: {
                int t = (effectParams[1] - j - effectParams[4]) * effectParams[2];
                blockSize += t;
                if (blockSize < 0) {
                  blockSize = 0;
                } else if (blockSize > effectParams[0]) {
                  blockSize = effectParams[0];
                }
                break;
              }
              case 2: {
                int t = (i - effectParams[4]) * effectParams[2];
                blockSize += t;
                if (blockSize < 0) {
                  blockSize = 0;
                } else if (blockSize > effectParams[0]) {
                  blockSize = effectParams[0];
                }
                break;
              }
              case 3: {
                int t = (8 - i - effectParams[4]) * effectParams[2];
                blockSize += t;
                if (blockSize < 0) {
                  blockSize = 0;
                } else if (blockSize > effectParams[0]) {
                  blockSize = effectParams[0];
                }
                break;
              }
              case 4: {
                int t = ((i + j) / 2 - effectParams[4]) * effectParams[2];
                blockSize += t;
                if (blockSize < 0) {
                  blockSize = 0;
                } else if (blockSize > effectParams[0]) {
                  blockSize = effectParams[0];
                }
                break;
              }
              case 5: {
                int t = ((8 - i + j) / 2 - effectParams[4]) * effectParams[2];
                blockSize += t;
                if (blockSize < 0) {
                  blockSize = 0;
                } else if (blockSize > effectParams[0]) {
                  blockSize = effectParams[0];
                }
                break;
              }
              case 6: {
                int t = ((i + effectParams[1] - j) / 2 - effectParams[4]) * effectParams[2];
                blockSize += t;
                if (blockSize < 0) {
                  blockSize = 0;
                } else if (blockSize > effectParams[0]) {
                  blockSize = effectParams[0];
                }
                break;
              }
              case 7: {
                int t = ((8 - i + effectParams[1] - j) / 2 - effectParams[4])
                    * effectParams[2];
                blockSize += t;
                if (blockSize < 0) {
                  blockSize = 0;
                } else if (blockSize > effectParams[0]) {
                  blockSize = effectParams[0];
                }
                break;
              }
            }
            // The block is centred in its cell; a 32 px block sits (40 - 32) >> 1 = 4 px in from
            // the cell edges.
            g.fillRect(effectParams[0] * i + ((effectParams[0] - blockSize) >> 1),
                effectParams[0] * j + ((effectParams[0] - blockSize) >> 1), blockSize, blockSize);
          }
        }
        // The step grows by 2 per paint, so the effect ends on the 21st paint, when it reaches 42.
        effectParams[4] += 2;
        if (effectParams[4] > 40) {
          effectActive = false;
        }
        // A 30000 px clip lifts the limit for later drawing.
        g.setClip(0, 0, 30000, 30000);
      }
    }
    if (showHint) {
      g.setColor(0);
      // The hint banner takes the top 30 px strip, drawn over the scene or pause screen.
      g.fillRect(0, 0, 320, 30);
      g.setColor(0xFFFFFF);
      g.drawString("Xin hãy kích đúp vào nút phía dưới bên trái để chuyển sang bàn phím số", 160, 0, 17);
    }
  }

  /**
   * Stats are reset and the dialog state saved before the scores are rebuilt from zero.
   */
  public static void updateStats() {
    Player.stats.reset();
    Dialog.getInstance().save("spl2_qqp");
    scores = new int[6];

    // Each of the first 10 flags is worth 750, capped at 6000, so 8 set flags reach the cap.
    for (byte i = 0; i < 10; i++) {
      if (Dialog.flags[i]) {
        scores[0] += 750;
      }
    }
    if (scores[0] > 6000) {
      scores[0] = 6000;
    }
    for (byte i = 10; i < Dialog.flags.length; i++) {
      if (Dialog.flags[i]) {
        scores[1] = scores[1];
      }
    }
    scores[2] = 0;
    if (scores[2] > 6000) {
      scores[2] = 6000;
    }
    // Example: levels 1, 3 and 5 give 0 + 200 + 400 = 600, capped at 3200.
    for (byte i = 0; i < Player.levels.length; i++) {
      scores[3] += (Player.levels[i] - 1) * 100;
    }
    if (scores[3] > 3200) {
      scores[3] = 3200;
    }
    // Integer division drops remainders, so a value of 59 in slot 6 adds 2.
    scores[4] += Player.stats.values[6] / 20;
    scores[4] += Player.stats.values[7] / 15;
    scores[4] += Player.stats.values[8] / 12;
    scores[4] += Player.stats.values[2] * 20;
    scores[4] += Player.stats.values[1] * 20;
    scores[4] += Player.stats.values[4] * 20;
    scores[4] += Player.stats.values[3] * 20;
    scores[4] += Player.stats.values[0] * 20;
    scores[4] += Player.stats.values[5] / 100;
    if (scores[4] > 7800) {
      scores[4] = 7800;
    }

    // The total is the sum of scores 0 to 4, capped at 17000.
    for (byte i = 0; i < 5; i++) {
      scores[5] += scores[i];
    }
    if (scores[5] > 17000) {
      scores[5] = 17000;
    }
    // Format: stage, then grid[1..4][1], then every stat value, each followed by "|", so the
    // string ends with a separator.
    saveString = Player.stage + "|";
    for (byte i = 1; i < 5; i++) {
      saveString = saveString + Player.grid[i][1] + "|";
    }
    for (byte i = 0; i < Player.stats.values.length; i++) {
      saveString = saveString + Player.stats.values[i] + "|";
    }
  }
}
