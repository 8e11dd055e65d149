/*
 * Maps a generator name to a CommandGenerator. Only "FFMPEGAddMusicCommandGenerator" is
 * recognized, any other name yields null, and a null name throws NullPointerException.
 */
package app.player.action2;

public class CommandGeneratorFactory
{
  public CommandGeneratorFactory()
  {
  }

  public static CommandGenerator createGenerator(String name)
  {
    CommandGenerator commandGenerator;
    if(name.equals("FFMPEGAddMusicCommandGenerator"))
    {
      commandGenerator = new AddMusicCommandGenerator();
    } else {
      commandGenerator = null;
    }
    return commandGenerator;
  }
}
