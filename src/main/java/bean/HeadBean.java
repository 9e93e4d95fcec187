package bean;

/**
 * An avatar choice: its drawable and whether it is the chosen one.
 */
public class HeadBean {

    public int imageRes;
    public boolean selected;

    public HeadBean(int imageRes, boolean selected) {
        this.imageRes = imageRes;
        this.selected = selected;
    }
}
