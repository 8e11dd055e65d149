/*
 * Maps the integer codes kept in preferences to workflow states. fromValue does a linear search
 * and falls back to STATE_INITIAL for any unknown code, such as 0 or 9.
 */
package app.feedback;

public enum RatingState {

  STATE_INITIAL(1), STATE_READY_FOR_RATING(2), STATE_FEEDBACK_SELECTED(3), STATE_RATING_SELECTED(4), STATE_FEEDBACK_CANCELED(5), STATE_FINAL_FEEDBACK(6),
  STATE_FINAL_RATING(7), STATE_READY_FOR_RATING_POSTPONED(8); 
  
  public final int value;

  private RatingState(int value) {
    this.value = value;
  }

  public static RatingState fromValue(int value) {
    
    for (RatingState s : values()) {
      if (value == s.getValue()) {
        return s;
      }
    }
    
    return STATE_INITIAL;
  }
  
  public int getValue() {
    return value;
  }
  
};
