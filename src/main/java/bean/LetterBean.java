package bean;

/**
 * One letter of the contact index strip.
 */
public class LetterBean {

    public String letter;
    public boolean selected;

    public LetterBean(String letter, boolean selected) {
        this.letter = letter;
        this.selected = selected;
    }
}
