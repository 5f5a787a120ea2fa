/*
 * Receives a notice when a press selects a new x index.
 */
import java.util.EventListener;

public interface NaiLineListener extends EventListener
{
	public void newXClicked();
}
