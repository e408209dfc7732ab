package module.bbmalls.home.bean;

import lombok.Getter;
import lombok.Setter;

/**
 * A default search word, shown in the home search bar and searched for when the bar is tapped.
 */
@Getter
@Setter
public class HomeDefaultWordBean {

    private String keyWord;
}
