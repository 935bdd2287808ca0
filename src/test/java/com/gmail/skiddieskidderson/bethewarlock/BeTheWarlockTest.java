/*
 * Drives the plugin end to end through the stub Server, one Server.main call per script of typed
 * lines, and compares the captured console output, stripped of colour codes, with the expected
 * tail. All runs in one test share a temporary plugins folder, so a later run sees the config.yml
 * an earlier one left.
 */
package com.gmail.skiddieskidderson.bethewarlock;

import static org.hamcrest.CoreMatchers.*;
import static org.hamcrest.MatcherAssert.assertThat;

import java.io.*;
import org.bukkit.Server;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class BeTheWarlockTest {
  @Rule
  public TemporaryFolder plugins = new TemporaryFolder();

  /**
   * One session: the lines become stdin and stdout is captured. The shared folder is the plugins
   * directory, so a second call acts like a restart.
   */
  private String run(String... lines) throws Exception {
    PrintStream stdout = System.out;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // No trailing newline is needed, since Scanner still yields the last line.
    System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes("UTF-8")));
    System.setOut(new PrintStream(out, true, "UTF-8"));
    try {
      Server.main(new String[] {plugins.getRoot().getPath()});
    } finally {
      // Restored in finally so that a failing run doesn't keep later output in the buffer.
      System.setOut(stdout);
    }
    // Drops each section sign with the code after it, e.g. ChatColor.DARK_RED's "§4".
    return out.toString("UTF-8").replaceAll("\u00A7.", "");
  }

  @Test
  public void warlocksAreKeptAcrossRestartsAndListed() throws Exception {
    // The first session only stores Alex; the second, fresh one must still list him.
    run("join Alex", "Alex /addWarlock");
    assertThat(run("join Alex", "Alex /Warlocks all", "Alex /Warlocks"), endsWith("[Alex] Invalid arguments.\n[Alex] Warlocks: \n[Alex] Alex, \n"));
    Assert.assertTrue(new File(plugins.getRoot(), "BeTheWarlock/config.yml").exists());
  }

  @Test
  public void addWarlock() throws Exception {
    // The console, offline Bob and the two-word argument are all refused, so only Steve is listed.
    assertThat(run("join Alex", "join Steve", "Alex /addWarlock Steve", "/addWarlock", "Alex /addWarlock Bob", "Alex /addWarlock Alex now", "Alex /Warlocks"),
        endsWith("[console] You must be a player!\n[Alex] That person is not online!\n[Alex] Too many arguments!\n[Alex] Warlocks: \n[Alex] Steve, \n"));
  }

  @Test
  public void removeWarlock() throws Exception {
    // With no argument, Alex removes himself, which leaves the list empty.
    assertThat(run("join Alex", "join Steve", "Alex /addWarlock", "Steve /addWarlock", "Alex /removeWarlock Bob", "Alex /removeWarlock Steve now", "Alex /removeWarlock Steve", "Alex /removeWarlock", "Alex /Warlocks"),
        endsWith("not online!\n[Alex] Too many arguments!\n[Steve] Your shadowy powers recede...\n[Alex] Your shadowy powers recede...\n[Alex] There are no warlocks!\n"));
  }

  @Test
  public void warlockKillHealsUpTo20AndRaisesAZombie() throws Exception {
    // The tail comes from the second kill, which still shows 20.0, so healing is capped. Alex, who
    // is no warlock, adds nothing when he kills Steve.
    assertThat(run("join Alex", "join Steve", "Steve /addWarlock", "Alex uses GOLD_SWORD", "Alex hits Steve 3", "Steve kills Alex", "Steve kills Alex", "Alex kills Steve"),
        allOf(containsString("Steve has 18.0 health"), endsWith("Steve has 20.0 health\n[Steve] You absorb the life force off of the corpse.\nAlex sees ENDER_SIGNAL at (0.0, 64.0, 0.0)\nA ZOMBIE spawns at (0.0, 64.0, 0.0)\n")));
  }

  @Test
  public void holyWeaponAndSpells() throws Exception {
    // The explosion lands at 200 because the stub's target block is 200 along +x. After the
    // teleport to 200, the lightning lands at 400.
    assertThat(run("join Alex", "join Steve", "Alex /addWarlock", "Steve uses BLAZE_ROD", "Alex uses BLAZE_ROD", "Alex uses DIAMOND", "Alex uses RED_ROSE", "Alex uses SULPHUR", "Alex uses EYE_OF_ENDER", "Alex uses NETHER_STAR", "Alex hits Steve 3", "Alex hits Alex 3", "Steve hits Alex 9", "Steve uses GOLD_SWORD", "Steve hits Alex 9", "Alex uses RED_ROSE"),
        endsWith("destruction.\nAlex launches a Fireball\nAlex launches a Snowball\nAlex has 19.0 health\nAlex has 21 food\nAn explosion of 4.0 at (200.0, 64.0, 0.0)\nAlex teleports to (200.0, 64.0, 0.0)\nAlex sees ENDER_SIGNAL at (200.0, 64.0, 0.0)\nLightning strikes (400.0, 64.0, 0.0)\n"
            + "[Alex] Your attacker is using a holy weapon, run!\nAlex has 1.0 health\nAlex burns for 200 ticks\n[Alex] Spell cancelled, health too low!\n"));
  }
}
