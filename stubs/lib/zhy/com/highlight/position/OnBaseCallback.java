// Stand-in for zhy HighLight's OnBaseCallback (not served here): a position callback with an offset in
// px that its subclasses add to the tip's distance from the highlighted view.
package zhy.com.highlight.position;

import zhy.com.highlight.HighLight;

public abstract class OnBaseCallback implements HighLight.OnPosCallback {

    protected float offset;

    public OnBaseCallback(float offset) {
        this.offset = offset;
    }
}
