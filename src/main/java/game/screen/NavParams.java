/*
 * Supplies navigation arguments from one shared static instance. obtainCleared resets every field
 * and obtain overwrites them, and both return that same object, so any held reference changes on
 * the next call.
 */
package game.screen;

public class NavParams {
  public String screenName = "";
  public String path = "";
  public int level = 0;
  public float progress = 0f;
  public Object data = null;
  static NavParams instance = new NavParams();

  private NavParams() {
  }

  public static NavParams obtainCleared() {
    instance.screenName = "";
    instance.path = "";
    instance.data = null;
    instance.level = 0;
    instance.progress = 0;
    return instance;
  }

  public static NavParams obtain(String screenName, String path, int level, float progress, Object data) {
    instance.screenName = screenName;
    instance.path = path;
    instance.data = data;
    instance.level = level;
    instance.progress = progress;
    return instance;
  }
}
