/**
 * Keeps a per-player record of tutorial progress in a boolean array. Slot 0 switches the whole
 * tutorial on or off, slots 1 to 3 hold the advisors picked in init, and later slots mark one-time
 * messages that have already been given. A tutorial is built fresh from an on/off choice, or
 * rebuilt from a saved string together with its size. getData turns the array back into that
 * string. orial sends a numeric tag to the matching message method. Most of those methods check
 * their own slot, pass their text to H.pl, call pressEnter and then set the slot, so each message
 * appears once per saved record.
 */
public class Tutorial {

  /**
   * Index 0 is the on switch. Indices 1, 2 and 3 are the Tactical, Economic and Administrative
   * advisors, in the order init asks for them. Indices 4 to 47 are one-shot markers for the
   * message methods, with 27/28, 29/30 and 31/32 each used as a pair. Index 48 belongs to get. The
   * length is always 60 or 1, matching num.
   */
  private boolean[] flags;
  /**
   * Always equals flags.length: getFullSize() while the tutorial is on, 1 while it is off.
   */
  private int num;

  /**
   * The fixed length of an active tutorial, used by the on constructor, the loading constructor
   * and init. At 60 it leaves room above 48, the highest index any method reads.
   */
  public int getFullSize() {return 60;}

  /**
   * Pair this with getData when saving: the string has exactly getArraySize() characters, so both
   * can be passed back to Tutorial(num, line).
   */
  public int getArraySize() {return num;}

  /* Creates a fresh tutorial that is either switched on or switched off */
  public Tutorial(boolean on) {
    // Only slot 0 is set; Java fills every other slot with false, so no advisor is chosen and no
    // message has been seen yet.
    if (on) {
      num = getFullSize();
      flags = new boolean[num];
      flags[0] = true;
    } else {
      // With the single false slot, isOn returns false, getData returns "0" and orial stops at its
      // first check.
      this.num = 1;
      flags = new boolean[num];
      flags[0] = false;
    }
  }

  /* Use this if loading from a file.  Start with a blank tutorial if
   * deactivated.
   */
  public Tutorial(int num,String line) {
    // The saved size is taken first, then overridden by the checks below before the array is
    // allocated.
    this.num = num;
    // A one-character line is the saved form of an off tutorial ("0"), so it forces size 1
    // whatever num says. For example, num 60 with line "0" ends as an off tutorial with no
    // warning.
    if (line.length() == 1) {
      this.num = 1;
    }
    // A size of 1 (or less) is a deliberate off state and passes without the warning. Any other
    // size that differs from getFullSize() is treated as a stale record.
    if (this.num != getFullSize() && this.num > 1) {
      // Saved records don't match the current tutorial size, so warn
      // and fall back to a deactivated tutorial
      H.pl("It is recommended you reset the tutorial mode to access the latest version.");
      H.pl("Tutorial records not saved.  Deactivating tutorial mode.");
      // Falling back to size 1 discards every saved marker, so a player with a stale record starts
      // with the tutorial off rather than with misaligned slots.
      this.num = 1;
    }
    // From here this.num is either getFullSize() or 1, so the array matches one of the two shapes the
    // rest of the class expects.
    flags = new boolean[this.num];
    // Character 0 of the line is never read: any record of the full size is treated as on, because
    // an off record would have collapsed to size 1 above.
    if (this.num != 1) {
      flags[0] = true;
      for (int i = 1; i < this.num; ++i) {
        // Only the character '1' counts as true; '0' or any other character gives false. For
        // example, "1101..." gives flags[1] true, flags[2] false and flags[3] true, so the
        // Tactical and Administrative advisors are restored.
        if (line.charAt(i) == '1') {
          flags[i] = true;
        } else {
          flags[i] = false;
        }
      }
    } else {
      // The single slot of an off tutorial is set explicitly, keeping it false as in the off
      // constructor.
      flags[0] = false;
    }
  }

  /**
   * Writes one '0' or '1' per flag, so the result feeds straight back into Tutorial(num, line)
   * with num = getArraySize(). An off tutorial gives "0". An on tutorial gives a getFullSize()-long
   * string starting with '1'.
   */
  public String getData() {
    // Builds the string by concatenation, one character per slot up to num, so its length is 60
    // for an on tutorial and 1 for an off one.
    String ret = "";
    for (int i = 0; i < this.num; ++i) {
      if (flags[i]) {
        ret += "1";
      } else {
        ret += "0";
      }
    }
    return ret;
  }

  public void init() {
    // The array is rebuilt only when it is missing, empty or switched off. An already active
    // tutorial keeps its existing slots, including advisors picked on an earlier call.
    if (flags == null || flags.length == 0 || !flags[0]) {
      this.num = getFullSize();
      flags = new boolean[this.num];
      flags[0] = true;
    }
    // The text explains the advisors' contrasting styles before asking for them, one advisor per
    // question.
    H.pl("Excellent!  Please select which of these advisors you want to hear from (you");
    H.pl("may choose any or all of them).  The advisors give more specific");
    H.pl("recommendations you won't get from the standard how-to tutorial.");
    H.pl("NOTE: The Administrative Advisor is a pencil-pushing perfectionist while the");
    H.pl("Economic Advisor is a greedy risk-taker.  You probably should listen to both or");
    H.pl("neither of them.  The Tactical Advisor is a careful yet bold strategist but he");
    H.pl("is uninterested in the minutiae of day to day operations.");
    // Only 'y' or 'Y' changes a slot. Any other character leaves it as it was, so answering no
    // does not clear an advisor that stayed true from an earlier call on an active tutorial.
    char yn = H.nc("Tactical advisor? (y/n):");
    if (yn == 'y' || yn == 'Y') {
      flags[1] = true;
    }
    yn = H.nc("Economic advisor? (y/n):");
    if (yn == 'y' || yn == 'Y') {
      flags[2] = true;
    }
    yn = H.nc("Administrative advisor? (y/n):");
    if (yn == 'y' || yn == 'Y') {
      flags[3] = true;
    }
    // Every marker from index 4 to num - 1 is reset, including the paired slots and index 48.
    // After init, every one-time message can appear again, while slot 0 and the advisor choices
    // are kept.
    for (int i = 4; i < this.num; ++i) {
      flags[i] = false;
    }
  }

  public boolean isOn() {
    // A null or zero-length array counts as off rather than being indexed.
    if (flags != null && flags.length != 0) {
      return flags[0];
    } else {
      return false;
    }
  }

  public void orial(int tag) {
    // When the tutorial is off, no tag is handled, not even an invalid one. For an on tutorial
    // every slot the called methods touch lies within the 60-slot array.
    if (!flags[0]) return;
    // A tag is not the same number as the slot its method marks. Tag 4 marks slot 4, tag 6 marks
    // slot 5, tag 27 marks slot 25, tag 32 marks slot 33 and tag 46 marks slot 47. Tags 0, 1, 2,
    // 3, 5 and 26 reach methods that mark no slot at all.
    switch (tag) {
      case 0: welcome(); break;
      case 1: basetype(); break;
      case 2: gamepace(); break;
      case 3: magiccolor(); break;
      case 4: artassign(); break;
      case 5: citpick(); break;
      case 6: mainmenu(); break;
      case 7: smenu(); break;
      case 8: smenu1(); break;
      case 9: smenu2(); break;
      case 10: smenu3(); break;
      case 11: team(); break;
      case 12: autoteam(); break;
      case 13: missions(); break;
      case 14: resources(); break;
      case 15: res2(); break;
      case 16: res3(); break;
      case 17: res4(); break;
      case 18: res5(); break;
      case 19: acad(); break;
      case 20: acadbig(); break;
      case 21: acadpick(); break;
      case 22: acaddiff(); break;
      case 23: defmenu(); break;
      case 24: def1(); break;
      case 25: def2(); break;
      case 26: chooseleader(); break;
      case 27: def3(); break;
      case 28: rival(); break;
      case 29: spystuff(); break;
      case 30: rival1(); break;
      case 31: rival2(); break;
      case 32: res6(); break;
      case 33: res7(); break;
      case 34: res8(); break;
      case 35: res9(); break;
      case 36: res10(); break;
      case 37: res11(); break;
      case 38: mission1(); break;
      case 39: mission2(); break;
      case 40: mission3(); break;
      case 41: mission4(); break;
      case 42: mission5(); break;
      case 43: detect1(); break;
      case 44: detect2(); break;
      case 45: detect3(); break;
      case 46: actionmenu(); break;
      // Any tag outside 0 to 46, including negative ones, ends here and passes the error text to
      // H.pl instead of running a message method.
      default: H.pl("Error found in tutorial!"); break;
    }
  }

  /**
   * No slot guards or records this message, so it repeats on every tag 0 call while the tutorial
   * is on.
   */
  public void welcome() {
    H.pl("Welcome to the tutorial for Sorcery Clans!");
    H.pl("Written by Hollowfen with help from Marla Quintrell.");
    pressEnter();
  }

  /**
   * No slot and no pressEnter call, so the text repeats on every call. Each advisor block is
   * checked independently, so any mix of the three can appear, always in the order Tactical,
   * Economic, Administrative.
   */
  public void basetype() {
    H.pl("When you are first forming the alliance, you have your choice of several");
    H.pl("different sites, and you may choose to invest more energy in different kinds of");
    H.pl("structures.  The different advantages are listed in the help menu.");
    if (flags[1]) {
      H.pl("\n[Tactical]: I recommend choosing a fortified configuration like the Fortress or");
      H.pl("Stronghold. Also, a Citadel would be good for jump-starting the available");
      H.pl("abilities the research team can use.");
    }
    if (flags[2]) {
      H.pl("\n[Economic]: I recommend choosing the Village.  More soldiers means more");
      H.pl("missions can be taken on at a time which means more money.");
    }
    if (flags[3]) {
      H.pl("\n[Administrative]: I recommend choosing the Castle, which will simplify the");
      H.pl("building process and provide a lot of easy protection from bandits.");
    }
  }

  /**
   * The same general text is given every time, with no advisor remarks, no slot and no pressEnter
   * call.
   */
  public void gamepace() {
    H.pl("The standard pace of the game involves commanding dozens of soldiers to perform");
    H.pl("many different tasks, from defending against bandit attacks to researching new");
    H.pl("spells.  To choose a slower pace is to form the alliance more gradually.  Some");
    H.pl("play options will not be available at the start, but you will have less time");
    H.pl("and money pressure while you get to know your forces.");
  }

  /**
   * Only the Tactical advisor has a remark here. The message is not recorded in any slot, so it
   * repeats each time.
   */
  public void magiccolor() {
    H.pl("We are about to choose whether to specialize the research team.  There are five");
    H.pl("colors of specialization.  Each choice makes some kinds of research stronger");
    H.pl("but blocks access to others.");
    if (flags[1]) {
      H.pl("\n[Tactical]: All the specializations are good, but not specializing keeps our");
      H.pl("options open.  If you are unsure, you may want to keep no specialization, but");
      H.pl("50% more power on the strongest school is very tempting if you know there is");
      H.pl("one school that suits you.");
    }
    pressEnter();
  }

  public void artassign() {
    // Slot 4 is the lowest index that init resets, so this is the first one-shot message to
    // reappear after init runs.
    if (flags[4]) return;
    H.pl("\nIt is a good idea to assign an artifact to a strong soldier with a high power");
    H.pl("level since the abilities are typically multiplied by the power level to");
    H.pl("produce results, e.g. for combat and research.  The Leader may benefit most");
    H.pl("from an artifact.  Keep in mind more artifacts will become available through");
    H.pl("mission and (depending on your color) construction.");
    pressEnter();
    flags[4] = true;
  }

  /**
   * Not recorded in any slot, so the text and the pressEnter call repeat every time tag 5 arrives.
   */
  public void citpick() {
    H.pl("\nBecause you have a citadel, the time has come to choose a research ability");
    H.pl("(or not choose, if you choose random).  All of these are things that your");
    H.pl("research team will be able to do.  The research team is the team that spends");
    H.pl("its power to summon spirits, implant special powers into soldiers who do not");
    H.pl("yet have them, and builds the tools needed to tame beasts.  Necromancy is a");
    H.pl("power that may be implanted into soldiers that enables them to cast Necromancy");
    H.pl("spells to raise different kinds of undead.");
    pressEnter();
  }

  public void mainmenu() {
    // Follows the common pattern: return if already seen, show the text, call pressEnter, then set
    // the slot. Because the slot is set last, the message counts as seen only after the whole
    // sequence has run.
    if (flags[5]) return;
    H.pl("This is the main menu of the game.  You may make as many changes as you like,");
    H.pl("but once you begin the month you will only be able to react to new information");
    H.pl("until the first of the next month.  Be sure to recruit some medics and be sure");
    H.pl("you have hospital facilities ready or under construction before you start the");
    H.pl("month, and check over the hospital settings.");
    // When one or more advisors are chosen, a single shared line is given instead of one line per
    // advisor.
    if (flags[1] || flags[2] || flags[3]) {
      H.pl("All advisors recommend making teams as soon as possible.");
    }
    H.pl("More information and advice can be found in each submenu.");
    pressEnter();
    flags[5] = true;
  }

  /**
   * This is the first of four roster-menu messages on tags 7 to 10, which record slots 6 to 9.
   */
  public void smenu() {
    if (flags[6]) return;
    H.pl("Here you can review the roster of all available soldiers, the clans they come");
    H.pl("from and special powers they have.  It is mostly for review.  You can send");
    H.pl("soldiers into retirement here, which keeps you from having to deal with useless");
    H.pl("soldiers and having to pay their salaries.");
    pressEnter();
    flags[6] = true;
  }

  /**
   * Records slot 7 after pressEnter, so it is given only the first time tag 8 arrives on a given
   * record.
   */
  public void smenu1() {
    if (flags[7]) return;
    H.pl("These are all the soldiers that are available for taking orders.  Any soldiers");
    H.pl("that are listed as Idle may be assigned to teams, defense, research, or any");
    H.pl("other task immediately.  Soldiers listed as Active are already working.  Note");
    H.pl("that the power level of the soldiers is what increases through experience, not");
    H.pl("the abilities.");
    pressEnter();
    flags[7] = true;
  }

  /**
   * Records slot 8 for tag 9.
   */
  public void smenu2() {
    if (flags[8]) return;
    H.pl("This is a complete list of all the clans that comprise your alliance of Sorcery");
    H.pl("Clans.  Some of them have elite training and special powers that give members");
    H.pl("of that clan higher stats.");
    pressEnter();
    flags[8] = true;
  }

  /**
   * Unlike most advisor blocks, these remarks start without a blank line, so they follow the
   * general text directly.
   */
  public void smenu3() {
    if (flags[9]) return;
    H.pl("Each soldier is paid a monthly salary, and each team requires new orders.  To");
    H.pl("simplify matters, you may choose to send less useful soldiers into retirement.");
    H.pl("Ordinary soldiers may be brought out of retirement, but special soldiers such");
    H.pl("as Spirits may not.");
    // Tactical advice is added only when slot 1 was set by init or by a loaded record.
    if (flags[1]) {
      H.pl("[Tactical]: Also note that some tasks only require one stat, so a soldier with");
      H.pl("one high ability is actually a very useful specialist and should be on defense.");
    }
    if (flags[2]) {
      H.pl("[Economic]: Retire anyone useless to save money, but we need lots of teams.");
    }
    if (flags[3]) {
      H.pl("[Administrative]: Retire anyone useless to avoid cluttering the display.");
    }
    pressEnter();
    flags[9] = true;
  }

  /**
   * The longest one-shot message; all three advisor blocks may follow the general text before the
   * single pressEnter call.
   */
  public void team() {
    if (flags[10]) return;
    H.pl("This is the first stage of tactics.  Here individual soldiers are assembled");
    H.pl("into teams that can be sent on missions.  These missions include making money");
    H.pl("by doing mercenary jobs, collecting resources, and protecting the home base");
    H.pl("from attacking enemies.  These missions also help the soldiers get stronger by");
    H.pl("increasing their power level (but NOT their stats).  Since a team has to");
    H.pl("improvise under limiting conditions, their combat and magic scores do not fully");
    H.pl("add linearly.  However, over time the group's teamwork will enable them to");
    H.pl("achieve more difficult feats than their experience would suggest.  Also, the");
    H.pl("subtlety*power scores of the soldiers are averaged, since a team is only as");
    H.pl("sneaky as its noisiest member.");
    H.pl("\nThere is an automated team builder that proposes teams for you, if you want");
    H.pl("to make a number of teams more quickly.");
    if (flags[1]) {
      H.pl("\n[Tactical]: I recommend you form several teams out of the soldiers with the");
      H.pl("highest stats, especially stealth.  The more teams you have, the more missions");
      H.pl("you can complete.  I also recommend you form at least one team of magically");
      H.pl("skilled soldiers.  Once they have completed a lot of missions, they can be");
      H.pl("reassigned to research.");
    }
    if (flags[2]) {
      H.pl("\n[Economic]: I recommend we make as many 3 to 4 man teams as we possibly can.");
      H.pl("Teams can be assigned or disbanded to protect the home base later, but right");
      H.pl("now making money and getting our soldiers to be more powerful should be our top");
      H.pl("priority.  I recommend we not put any soldiers on the academy until the home");
      H.pl("base has a larger population.  This way once the academy starts up, we can put");
      H.pl("stronger soldiers into the positions.");
    }
    if (flags[3]) {
      H.pl("\n[Administrative]: I recommend we make a balanced set of teams that can complete");
      H.pl("all kinds of missions.  I also recommend that at least a few soldiers be kept");
      H.pl("off teams so they can assist the Leader in protecting the home base.  We should");
      H.pl("also keep a few soldiers for the academy and research, and replace them with");
      H.pl("stronger soldiers later.");
    }
    pressEnter();
    flags[10] = true;
  }

  /**
   * There is no general text and no Economic remark. With no advisor chosen, only the pressEnter
   * prompt appears before slot 11 is marked.
   */
  public void autoteam() {
    if (flags[11]) return;
    if (flags[1]) {
      H.pl("[Tactical]: I recommend making at least one team of each type.  The Brute Squad");
      H.pl("is a team with a lot of unskilled soldiers, so be careful never to send them");
      H.pl("on stealth missions.  Training teams have soldiers with a lot of potential");
      H.pl("on them so be careful with them as well.  I recommend making at least one");
      H.pl("magic elite team, and disbanding it once their power level is high (>3000)");
      H.pl("so they can help with research.");
    }
    if (flags[3]) {
      H.pl("[Administrative]: I recommend using this feature as much as possible. It will");
      H.pl("let you concentrate on where to send the teams instead of who is on what team.");
    }
    pressEnter();
    flags[11] = true;
  }

  /**
   * Records slot 12 for tag 13. The advisors differ only in which sort order they suggest.
   */
  public void missions() {
    if (flags[12]) return;
    H.pl("This menu lets you view and organize all the standard mercenary missions");
    H.pl("available to send teams on.  A team is guaranteed success if they meet the");
    H.pl("requirements, but unfortunately, it can be difficult to estimate the");
    H.pl("requirements exactly.  A team may still succeed if they are not perfectly");
    H.pl("suited to the task, but they will take more damage and they may fail.");
    if (flags[1]) {
      H.pl("\n[Tactical]: I recommend organizing the missions by their difficulty (under menu");
      H.pl("option O), then sending teams on missions continuously until they have become");
      H.pl("strong enough to either keep in reserve or disband for other jobs.");
    }
    if (flags[2]) {
      H.pl("\n[Economic]: I recommend organizing the missions by money (under menu option O),");
      H.pl("then sending teams on missions continuously to get as much money as possible.");
    }
    if (flags[3]) {
      H.pl("\n[Administrative]: I recommend organizing the missions by difficulty and then");
      H.pl("by time remaining (under menu option O), then sending teams on missions that");
      H.pl("suit them.  I also recommend keeping teams in reserve for emergency situations");
      H.pl("(using the standby command when they complete a mission, or simply not");
      H.pl("assigning them to any missions).");
    }
    pressEnter();
    flags[12] = true;
  }

  /**
   * Starts the resource-menu group. Tags 14 to 18 record slots 13 to 17.
   */
  public void resources() {
    if (flags[13]) return;
    H.pl("This menu lets you access the money, artifacts, research team, special spells,");
    H.pl("and special missions that are available.  Once you have powerful soldiers with");
    H.pl("high magic scores, they should be placed on the research team so they can");
    H.pl("discover new spells (viewable in menu options A-F) and cast Power and Spirit");
    H.pl("spells.  The research team does not gain experience or help defend, so this");
    H.pl("is another tradeoff.");
    pressEnter();
    flags[13] = true;
  }

  /**
   * Records slot 14 for tag 15.
   */
  public void res2() {
    if (flags[14]) return;
    H.pl("Each soldier contributes power equal to their magic score multiplied by their");
    H.pl("power level over the course of the month.  Every day that power adds to the");
    H.pl("research progress, unless the research team is casting a spell.  If that is");
    H.pl("the case, you can judge how may days it will take to cast that spell based on");
    H.pl("its requirement compared to the total research score of the research team.");
    pressEnter();
    flags[14] = true;
  }

  /**
   * Only the Economic and Administrative advisors comment here; slot 1 is not read.
   */
  public void res3() {
    if (flags[15]) return;
    H.pl("Every month there is a chance that inspiration will strike and the research");
    H.pl("team will complete its project.  The more power they have gathered over time,");
    H.pl("the more powerful the spell they discover will be.  This option sets a deadline");
    H.pl("on the research team as to what the maximum amount of power is that they can");
    H.pl("gather before they are certain to complete a discovery.  A larger number");
    H.pl("means the discoveries will take longer and be more powerful and expensive on");
    H.pl("average.");
    if (flags[2]) {
      H.pl("\n[Economic]: I recommend starting at 1 to get access to cheaper spells first.");
      H.pl("I do not recommend using these spells until we are sure we can afford it.");
    }
    if (flags[3]) {
      H.pl("\n[Administrative]: I recommend we set the number very low for now so that we");
      H.pl("can make some easy discoveries that can increase our power cheaply.  We can");
      H.pl("increase the threshold later.");
    }
    pressEnter();
    flags[15] = true;
  }

  /**
   * Records slot 16 for tag 17.
   */
  public void res4() {
    if (flags[16]) return;
    H.pl("Over time, your foreign covert surveillance will detect artifacts that are");
    H.pl("unclaimed, in the possession of someone weak, or being kept in a vault somewhere");
    H.pl("are may be taken by force.  These missions will show up here, and teams can be");
    H.pl("deployed to collect these artifacts.  Once here, the artifacts can be reviewed");
    H.pl("in menu option #8 and assigned to soldiers in menu option #9.");
    pressEnter();
    flags[16] = true;
  }

  /**
   * Records slot 17 for tag 18.
   */
  public void res5() {
    if (flags[17]) return;
    H.pl("Each of these artifacts may be assigned to any soldier who is available to");
    H.pl("receive it.  If they already have one, the previous artifact will be unequipped.");
    H.pl("They can be reassigned any time that the soldier is not out on a mission, to any");
    H.pl("other soldier that is not out on a mission.");
    pressEnter();
    flags[17] = true;
  }

  /**
   * Starts the academy group. Tags 19 to 22 record slots 18 to 21.
   */
  public void acad() {
    if (flags[18]) return;
    H.pl("This menu is the control for the academy.  The academy trains uninitiated");
    H.pl("students to be soldiers in every respect.  The academy is a one year class, and");
    H.pl("class size is dependent on the population size.  The harder the curriculum and");
    H.pl("the stronger the instructors, the better quality the graduates will be, but a");
    H.pl("harder curriculum means that fewer soldiers will graduate.");
    if (flags[2]) {
      H.pl("\n[Economic]: I recommend we ignore the academy until the class size has");
      H.pl("grown large enough to warrant taking instructors off of valuable mission");
      H.pl("duty to train new soldiers.");
    }
    if (flags[3]) {
      H.pl("\n[Administrative]: I recommend we select a few low-level instructors for the");
      H.pl("academy for now and replace them with more experienced instructors when they");
      H.pl("become available.  I also recommend we send several unskilled soldiers to be");
      H.pl("coaches at the academy.");
    }
    pressEnter();
    flags[18] = true;
  }

  /**
   * As in autoteam, with no advisor chosen only the pressEnter prompt appears, and slot 19 is
   * still marked.
   */
  public void acadbig() {
    if (flags[19]) return;
    if (flags[1] || flags[2] || flags[3]) {
      H.pl("[Advisors]: I recommend we assign Captains or Lords to teach at the academy");
      H.pl("now.  The stronger the instructors, the better the graduates will be.  Remember");
      H.pl("to focus on the stats rather than the power level when choosing instructors.");
    }
    pressEnter();
    flags[19] = true;
  }

  /**
   * Only the Administrative advisor's remark depends on a slot (slot 3).
   */
  public void acadpick() {
    if (flags[20]) return;
    H.pl("\nEach head instructor contributes to the academy's rating based on the relevant");
    H.pl("stats.  Their power also has an effect, but the stats are the most important");
    H.pl("part.  The Chief Instructor contributes all his/her stats, the Drill Sergeant");
    H.pl("contributes with Combat, and the Spymaster contributes with Subtlety.  The");
    H.pl("Battle Magic coach contributes with both Combat and Magic since he/she is");
    H.pl("teaching how to use magic in combat.  The Weaponmaster's magic knowledge");
    H.pl("hinders his/her combat teaching, and the Spellmaster's combat knowledge hinders");
    H.pl("his/her magic teaching.");
    if (flags[3]) {
      H.pl("\n[Administrative]: I recommend we assign Squires to teaching positions here,");
      H.pl("especially Chief Instructor and Drill Sergeant.  These positions have a lot of");
      H.pl("influence on the quality of graduates.  We can replace them with Captains or");
      H.pl("Lords from elite teams once there are more students.");
    }
    pressEnter();
    flags[20] = true;
  }

  /**
   * Records slot 21 for tag 22.
   */
  public void acaddiff() {
    if (flags[21]) return;
    H.pl("The harder the academy, the higher quality the graduates will be in terms of");
    H.pl("stats, but there is a higher chance that students will fail.  Also, the rating");
    H.pl("will be higher if you have coaches since coaches are more effective the more");
    H.pl("aggressive they are allowed to be in their training.");
    pressEnter();
    flags[21] = true;
  }

  /**
   * Starts the defense group. Tags 23 to 25 and 27 record slots 22 to 25; tag 26 goes to
   * chooseleader, which records nothing.
   */
  public void defmenu() {
    if (flags[22]) return;
    H.pl("We are not safe here.  Bandits and hostile clans may attack our alliance's home");
    H.pl("base at any time.  The Leader is always defending home base in all ways at once");
    H.pl("but s/he needs support.  We should put soldiers on guard duty to guard against");
    H.pl("bandits and on the magical barrier team to keep a magical defense up against");
    H.pl("spells that the enemy clans may cast on us.  Having soldiers with subtlety on");
    H.pl("the defense team is very important too, because there are three jobs they");
    H.pl("have to do: detecting incoming attacks, looking for spies, and finding out");
    H.pl("information abroad.  Also, we should build defensive structures to make");
    H.pl("the defenses even stronger.");
    if (flags[1]) {
      H.pl("\n[Tactical]: We should focus on having at least a few soldiers for each type of");
      H.pl("defense.  They will get stronger over time, and the Leader will need help");
      H.pl("protecting the home base.  I also recommend we build defensive structures.");
    }
    if (flags[2]) {
      H.pl("\n[Economic]: I recommend focusing on missions, not on defense, and using teams");
      H.pl("to reinforce defense instead of devoting soldiers full-time to guard duty.  We");
      H.pl("can save money by not building defensive structures for a while.");
    }
    if (flags[3]) {
      H.pl("\n[Administrative]: I recommend we assign a number of soldiers to each type of");
      H.pl("defense.  Select soldiers who are weak in the other stats.  This is a good way");
      H.pl("to get them to gain experience without subjecting them to the rigors of");
      H.pl("difficult missions that require many different kinds of skills.");
    }
    pressEnter();
    flags[22] = true;
  }

  /**
   * The bare H.pl() calls separate the explanation, the priority example and the advisor remarks.
   * In the example, priorities 2 and 1 split effort two to one.
   */
  public void def1() {
    if (flags[23]) return;
    H.pl("All soldiers who are on the covert surveillance contribute their subtlety score");
    H.pl("multiplied by their power level.  The total covert intelligence score can be");
    H.pl("devoted to three different tasks: perimeter surveillance (watching for incoming");
    H.pl("attacks), internal security (checking for spies from rival Sorcery Clans), and");
    H.pl("foreign intelligence (detecting artifacts and learning information about");
    H.pl("rivals).  The surveillance score may be distributed amongst these three tasks");
    H.pl("in any proportion desired.  Additionally, more effort may be put into either");
    H.pl("finding rivals or learning more about them.");
    H.pl();
    H.pl("The assignment priorities are arbitrary numbers indicating how much more");
    H.pl("important one task is than another (for example, if perimeter is 2 and");
    H.pl("internal is 1, the surveillance team will expend twice as much energy on");
    H.pl("perimeter surveillance as it will on internal security).");
    H.pl("Perimeter surveillance watches for incoming bandit raids and rival attacks.");
    H.pl("Internal security watches for spies and for information leaks.");
    H.pl("Foreign intelligence searches for and keeps tabs on rivals.");
    H.pl();
    if (flags[1]) {
      H.pl("\n[Tactical]: I recommend we focus mostly on perimeter defense for now.  This");
      H.pl("will give us advance warning that bandits or clans are approaching, which means");
      H.pl("we can assign teams to defense duty before they reach us.  I also recommend we");
      H.pl("focus exclusively on finding rivals rather than learning more about them for");
      H.pl("now.  Once we find them, we can spy on them prior to making war with them.");
    }
    if (flags[2]) {
      H.pl("\n[Economic]: I recommend we focus on perimeter and foreign surveillance since");
      H.pl("these give us more immediately useful information.  I do recommend, however,");
      H.pl("that we periodically do an internal security sweep, because enemy spies can");
      H.pl("sometimes embed themselves in our infrastructure and steal our money.  So once");
      H.pl("every few months we should switch all surveillance to internal and keep");
      H.pl("some teams on defense, to keep spies from taking our money.");
    }
    if (flags[3]) {
      H.pl("\n[Administrative]: I recommend we keep an even mix of surveillance since.");
      H.pl("there are many different kinds of threats we should be watching out for.");
    }
    pressEnter();
    flags[23] = true;
  }

  /**
   * Records slot 24 for tag 25.
   */
  public void def2() {
    if (flags[24]) return;
    H.pl("Teams may be temporarily assigned to help defend or spy alongside the defense");
    H.pl("teams.  They may be assigned from this menu or from the team action menu which");
    H.pl("is displayed when the complete missions.");
    if (flags[1]) {
      H.pl("\n[Tactical]: It is a good idea to deploy teams to help defend when you get");
      H.pl("advance warning.  However, teams cannot have their current missions cancelled,");
      H.pl("so either you have to wait for a team to finish or keep teams idle (not on");
      H.pl("active missions).  I therefore recommend once a team becomes very powerful we");
      H.pl("keep it idle so it can be deployed for defense anytime");
    }
    if (flags[2]) {
      H.pl("\n[Economic]: I recommend using this feature to put active teams on defense duty");
      H.pl("instead of assigning soldiers to defense full-time.  The advantage is that");
      H.pl("these teams can then go back to making money.  Teams can be assigned to defense");
      H.pl("straight from their action menu when they finish a mission.");
    }
    if (flags[3]) {
      H.pl("\n[Administrative]: I recommend using this feature to buttress defense when");
      H.pl("there aren't good missions to send teams on.  Covert intelligence work is");
      H.pl("especially important since it provides lots of important information.");
    }
    pressEnter();
    flags[24] = true;
  }

  /**
   * Has no slot check, no slot write and no pressEnter call, so it repeats on every tag 26 call.
   * The trailing "\n" adds a line after the last sentence.
   */
  public void chooseleader() {
    H.pl("\nThe power level of a soldier goes up with experience, and the leader gets a");
    H.pl("lot of that since they are constantly defending the home base.  Choose a leader");
    H.pl("with the highest stats since they are contributing these stats to all types");
    H.pl("of defense.\n");
  }

  /**
   * Records slot 25 even though it is reached by tag 27, because tag 26 has no slot of its own.
   */
  public void def3() {
    if (flags[25]) return;
    H.pl("These construction projects increase the defense ratings of the home base.  The");
    H.pl("wall increases combat defense, the runes strengthen the magical barrier, the");
    H.pl("watch tower increases perimeter surveillance, and the guard tower increases");
    H.pl("both covert and combat defense.  The bunkers are for civilians to hide in");
    H.pl("during an attack, and they decrease casualties during a successful raid.");
    if (flags[1]) {
      H.pl("\n[Tactical]: I recommend building all of these as soon as the money exists.");
    }
    if (flags[2]) {
      H.pl("\n[Economic]: I recommend saving money by not building these for now.");
    }
    if (flags[3]) {
      H.pl("\n[Adminstrative]: I recommend building these once they're affordable.  Start");
      H.pl("with the wall increases, since the number of buildings depends on the size");
      H.pl("of the wall.  Get the wall to at least level 3 if it isn't already, this");
      H.pl("will give enough building slots to make the defenses a lot stronger.  The");
      H.pl("magical defenses are worth it if you don't have a strong magical defense");
      H.pl("team yet, but they are expensive.");
    }
    pressEnter();
    flags[25] = true;
  }

  /**
   * Records slot 26 for tag 28.
   */
  public void rival() {
    if (flags[26]) return;
    H.pl("Other alliances of Sorcery Clans exist, and they are our most dangerous enemies");
    H.pl("because they have the same resources we do.  We should keep watch for them with");
    H.pl("our foreign intelligence.  Should they choose to sneak attack us, we should be");
    H.pl("ready for it.  We should also consider sneak attacking them once we have enough");
    H.pl("powerful teams to pull it off.");
    if (flags[1]) {
      H.pl("\n[Tactical]: I recommend we build our military power until we have at least a");
      H.pl("dozen teams with 300k+ combat power, and gather as much intelligence on rivals");
      H.pl("as possible, then attack at full force and destroy them one by one.");
    }
    if (flags[2]) {
      H.pl("\n[Economic]: I recommend building our military power until we have dozens of");
      H.pl("powerful teams, then attacking the rivals.  We can loot a lot of money and");
      H.pl("resources from them.  Also I recommend sending as many spies as we can into");
      H.pl("their home bases to steal their money and their military secrets.");
    }
    if (flags[3]) {
      H.pl("\n[Administrative]: I recommend building our military power until we have at");
      H.pl("least a dozen teams with 300k+ combat score and gather as much intelligence");
      H.pl("as possible on our rivals.  We should steal their money and secrets with spies,");
      H.pl("then when they're no longer useful we should destroy them one by one before");
      H.pl("they gang up on us.");
    }
    pressEnter();
    flags[26] = true;
  }

  public void spystuff() {
    // Uses two slots so the message can be given twice. The first call sets slot 27, the second
    // sets slot 28, and any later call returns here because both are true.
    if (flags[27] && flags[28]) return;
    H.pl("This menu controls spies we send to infiltrate rival Sorcery Clan alliances.");
    H.pl("A spy's power multiplied by the subtlety determines how successful the spy will");
    H.pl("be.  Spies can steal money and military secrets, and they can also directly");
    H.pl("sabotage rivals.  They are also the most reliable way to learn more about a");
    H.pl("rival's defensive capabilities.");
    // Shared advice appears once if any advisor is chosen, not once per advisor.
    if (flags[1] || flags[2] || flags[3]) {
      H.pl("\nA spy should be at least a Captain and have a subtlety score of 9 or better.");
      H.pl("We can guess how successful they'll be from the estimated internal defense");
      H.pl("score of the target rival.  If we have any subtlety artifacts we should give");
      H.pl("them to a spy before sending them out.  Be careful, if they are caught we could");
      H.pl("wind up in a war before we're ready!");
    }
    // The message is shown before the counting step. The first call marks slot 27 and the second
    // marks slot 28. There is no pressEnter call in this method.
    if (!flags[27]) {
      flags[27] = true;
    } else {
      flags[28] = true;
    }
  }

  public void rival1() {
    // Same two-shot scheme as spystuff on slots 29 and 30.
    if (flags[29] && flags[30]) return;
    H.pl("There is no negotiating with rival alliances of Sorcery Clans.  Sooner or later");
    H.pl("they will learn about us and attack us with teams of Soldiers.  This menu");
    H.pl("option lets us send soldiers to attack their home base.  Directly attacking the");
    H.pl("population tests the attacking team's combat score against the enemy's combat");
    H.pl("defense.  Casting magic spells challenges their magic barrier, and");
    H.pl("assassinating their intelligence team pits the team's subtlety score against");
    H.pl("the enemy's perimeter defense.  Attempting an ambush makes the team travel");
    H.pl("more slowly, but they are less likely to be detected by the enemy perimeter");
    H.pl("defense.");
    if (flags[1]) {
      H.pl("\n[Tactical]: I recommend sending a full set of attack teams to destroy our");
      H.pl("enemies once we have enough military power to do so.  Concentrate attacks on a");
      H.pl("single defense, sending the most powerful teams in first.  One wave of attacks");
      H.pl("won't be enough, so we'll have to attack repeatedly.");
    }
    if (flags[2]) {
      H.pl("\n[Economic]: I recommend sending full attack teams to destroy enemies and take");
      H.pl("their money.  Be sure the attack values of our teams are at least double the");
      H.pl("listed defense values of the targets.");
    }
    if (flags[3]) {
      H.pl("\n[Administrative]: I recommend we build our military force until we have at");
      H.pl("least a dozen teams with at least three times the defense scores of the");
      H.pl("targets.  Also, in war the more soldiers participate in a fight, the better");
      H.pl("they can protect each other from casualties, so the first teams to go in");
      H.pl("should have more members.  If we have access to Blue, Black, or Green Magical");
      H.pl("research, these types of magic can give us numbers of shock troops that can");
      H.pl("help with the initial assault.");
    }
    pressEnter();
    // Runs after pressEnter, so a viewing is counted only once the whole sequence has completed.
    if (!flags[29]) {
      flags[29] = true;
    } else {
      flags[30] = true;
    }
  }

  public void rival2() {
    // Same two-shot scheme on slots 31 and 32. Only the Tactical advisor adds a remark here.
    if (flags[31] && flags[32]) return;
    H.pl("When enemies send their teams to attack us, they may be detected by our");
    H.pl("perimeter defenses unless they are too stealthy and staging an ambush.  When");
    H.pl("the incoming team is detected, we can deploy our own teams to attack them.");
    H.pl("This team-versus-team combat in the field can protect our defense force from");
    H.pl("being worn down, and gives the teams a lot of wartime experience.");
    if (flags[1]) {
      H.pl("\n[Tactical]: I recommend when we go to war we keep several elite teams in");
      H.pl("reserve at all times and use them to crush incoming teams.  For this strategy");
      H.pl("to work we will need a lot of perimeter surveillance and at least a dozen");
      H.pl("teams, preferrably more than 20, and give no assignments to the elite teams");
      H.pl("at all.");
    }
    pressEnter();
    if (!flags[31]) {
      flags[31] = true;
    } else {
      flags[32] = true;
    }
  }

  /**
   * Starts the second research group: tags 32 to 37 record slots 33 to 38, one above each tag
   * number.
   */
  public void res6() {
    if (flags[33]) return;
    H.pl("\nSoldiers can have at most one special power.  These powers can affect a");
    H.pl("soldier's stats and/or hp.  It takes time and resources to apply the power,");
    H.pl("with the amount of time depending on the strength of the power and the power");
    H.pl("of your magical research team.  While applying the power, your researchers are");
    H.pl("not working on researching new abilities.  You can apply powers under menu 4.");
    pressEnter();
    flags[33] = true;
  }

  /**
   * Records slot 34 for tag 33.
   */
  public void res7() {
    if (flags[34]) return;
    H.pl("\nA soldier can be sent on a mission to tame a beast using a magical tool built");
    H.pl("by the magical research team.  If the mission is successful, the magical beast");
    H.pl("will follow the soldier on all assignments and missions.  Some of the more");
    H.pl("powerful beasts cannot be tamed unless the soldier has had a special power");
    H.pl("applied to him or her by the research team first.  A soldier can only have");
    H.pl("one beast tamed at a time.");
    pressEnter();
    flags[34] = true;
  }

  /**
   * Records slot 35 for tag 34.
   */
  public void res8() {
    if (flags[35]) return;
    H.pl("\nA soldier can only cast necromancy if they have had the necromancy power");
    H.pl("applied to them.  Once this happens, they can raise two kinds of undead.");
    H.pl("Lesser undead, or undead minions, follow the soldier everywhere and are bound");
    H.pl("to his or her will.  They accompany the soldier on all assignments and");
    H.pl("missions.");
    H.pl("\nTo gain lesser undead, the research team must first make the necessary");
    H.pl("magical tool and assign it to a necromancer.  This necromancer can use them");
    H.pl("on the corpses of enemies killed during missions.  It is easier to use the");
    H.pl("tool if the mission involves direct combat.");
    if (flags[1]) {
      H.pl("\n[Tactical]: I recommend we take several soldiers with low stealth and make");
      H.pl("them necromancers.  I then recommend we assign a lot of lesser undead tools");
      H.pl("to these necromancers and then send them on missions until they have a small");
      H.pl("army of their own.  These soldiers should then be used for defense or for");
      H.pl("assault teams, since in war having more combatants reduces the likelihood");
      H.pl("of soldiers getting killed.");
    }
    pressEnter();
    flags[35] = true;
  }

  /**
   * Records slot 36 for tag 35.
   */
  public void res9() {
    if (flags[36]) return;
    H.pl("\nThe research team can spend its time and magical power to summon a spirit");
    H.pl("using a special spell.  Once the spirit is summoned it is bound with powerful");
    H.pl("magic that removes its free will.  The spirit is now a soldier that you may");
    H.pl("deploy on any assignment you choose, including defense or magical research.");
    H.pl("However, the spirit is not acting freely and thus does not gain experience.");
    pressEnter();
    flags[36] = true;
  }

  /**
   * Records slot 37 for tag 36. The opening sentences match res8, but each method keeps its own
   * slot, so both can appear on the same record.
   */
  public void res10() {
    if (flags[37]) return;
    H.pl("\nA soldier can only cast necromancy if they have had the necromancy power");
    H.pl("applied to them.  Once this happens, they can raise two kinds of undead.");
    H.pl("Greater undead are former soldiers who have died from any cause and are raised");
    H.pl("to a new unlife.  They retain their free will and can be assigned freely to");
    H.pl("any assignment, though they gain experience more slowly now that they have");
    H.pl("become undead.  The spell can be cast by any necromancer currently on the");
    H.pl("research team, but their magic multiplied by their power level must exceed the");
    H.pl("requirement of the spell. They also need the assistance of the research team");
    H.pl("to complete the spell, which will take time.");
    if (flags[1]) {
      H.pl("\n[Tactical]: I recommend we set the research threshold very high so if any");
      H.pl("powerful soldiers should be killed in action we can raise them from the dead");
      H.pl("to become extremely powerful undead, like Vampires or Liches.");
    }
    pressEnter();
    flags[37] = true;
  }

  /**
   * Records slot 38 for tag 37.
   */
  public void res11() {
    if (flags[38]) return;
    H.pl("This is the menu where you can send soldiers to tame beasts.  The soldier must");
    H.pl("be on a team, and the more teammates there are the less likely it is that");
    H.pl("serious injury will result from the attempt.  Once you choose a target,");
    H.pl("only teams with qualified soldiers will be listed.");
    pressEnter();
    flags[38] = true;
  }

  /**
   * Starts the mission-outcome group: tags 38 to 42 record slots 39 to 43.
   */
  public void mission1() {
    if (flags[39]) return;
    H.pl("Congratulations!  Your team has returned from its first successful mission.");
    H.pl("Note that your soldiers have gained power and the team's stats are now higher,");
    H.pl("so they can take on more advanced missions.  You may set new orders for the");
    H.pl("team in the menu that follows a completed mission.");
    pressEnter();
    flags[39] = true;
  }

  /**
   * Records slot 40 for tag 39.
   */
  public void mission2() {
    if (flags[40]) return;
    H.pl("Your team has just failed a mission.  They must have been under-qualified for");
    H.pl("it. Sometimes our estimates about mission difficulty are off slightly, so that");
    H.pl("may be the problem.  If you have another available team and the mission's");
    H.pl("deadline has not been met yet, you can send them on this mission, otherwise");
    H.pl("the mission sponsor will pull it from our list.");
    pressEnter();
    flags[40] = true;
  }

  /**
   * Records slot 41 for tag 40.
   */
  public void mission3() {
    if (flags[41]) return;
    H.pl("A soldier who was in possession of an artifact was killed in action!");
    H.pl("Fortunately, his/her teammates won the day, and were then able to cast the");
    H.pl("appropriate teleport spell on the artifact to send it back to home base.  It");
    H.pl("is ready to be assigned to a new soldier.");
    pressEnter();
    flags[41] = true;
  }

  /**
   * Records slot 42 for tag 41.
   */
  public void mission4() {
    if (flags[42]) return;
    H.pl("One of our soldiers who died in battle had an artifact!  No one was able to get");
    H.pl("to the artifact in time, and it is now in the possession of another power.  We");
    H.pl("have a very limited amount of time to send a team to collect the artifact.");
    H.pl("Fortunately it is not far.");
    pressEnter();
    flags[42] = true;
  }

  /**
   * Records slot 43 for tag 42.
   */
  public void mission5() {
    if (flags[43]) return;
    H.pl("Ouch!  Your team has sustained casualties on the mission.  Soldiers can gain");
    H.pl("health either by resting or by healing at the hospital, but you have to have");
    H.pl("medics on duty to treat these soldiers. If the injured soldiers are not in");
    H.pl("critical condition, it's okay to send them out on other missions, but they");
    H.pl("won't recover any hp while working.");
    pressEnter();
    flags[43] = true;
  }

  /**
   * Starts the attack-warning group on slots 44 to 46. These three methods do not call pressEnter;
   * instead a trailing "\n" or a bare H.pl() ends the text.
   */
  public void detect1() {
    if (flags[44]) return;
    H.pl("We're being attacked by bandits, and we have only a few days to prepare.");
    H.pl("They'll just be attacking physically, so we should shore up our physical");
    H.pl("defenses by assigning teams to guard duty using menu 6.  If we have some");
    H.pl("teams on standby, we should probably assign some of them to guard duty,");
    H.pl("as well.\n");
    flags[44] = true;
  }

  /**
   * Records slot 45 for tag 44.
   */
  public void detect2() {
    if (flags[45]) return;
    H.pl("We're being attacked by an enemy clan, and we have only a few days to prepare.");
    H.pl("They'll just be attacking magically, so we should shore up our magical defenses");
    H.pl("by assigning teams to magic duty using menu 6.  If we have some teams on");
    H.pl("standby, we should probably assign some of them to magic duty, as well.\n");
    flags[45] = true;
  }

  /**
   * Records slot 46 for tag 45. The final H.pl() runs whether or not the Tactical block was
   * included.
   */
  public void detect3() {
    if (flags[46]) return;
    H.pl("We're being attacked by a rival, and we only have a few days to prepare.  They");
    H.pl("can attack in a variety of ways, so we should work on all of our defenses.  If");
    H.pl("we have some teams on standby or teams that finish their missions before they");
    H.pl("get here, it would be great to send one out to \"greet\" them in the field.");
    if (flags[1]) {
      H.pl("\n[Tactical]: I recommend sending teams out in stealth mode to attack");
      H.pl("the incoming enemies — it takes more time to reach them, but ambushes");
      H.pl("are more likely to succeed.");
    }
    H.pl();
    flags[46] = true;
  }

  /**
   * Slot 47 is the highest index marked through orial, reached by tag 46.
   */
  public void actionmenu() {
    if (flags[47]) return;
    H.pl("This team has just completed their assignment, and they are ready for a new");
    H.pl("one.  If there are wounded, it may be good to send them to the hospital, or");
    H.pl("have them stand by while they heal at their natural rate.  They will not heal");
    H.pl("while on a new mission, but if we have immediate need for them, it can't be");
    H.pl("helped.  Wounds do not affect their performance in combat.");
    pressEnter();
    flags[47] = true;
  }

  /* Only flag 48 is supported; returns true the first time it is asked for
   * while the tutorial is on, and marks it as seen.
   */
  public boolean get(int type) {
    // Any index other than 48 returns false without reading or writing the array.
    if (type != 48) return false;
    // The on check must come before slot 48 is read: an off tutorial has a one-slot array, so
    // flags[48] would fall outside it.
    if (!flags[0]) return false;
    boolean ret = true;
    // The first call on an active record returns true and later calls return false. Because slot
    // 48 is saved through getData, this holds across save and load until init resets it.
    if (flags[type]) ret = false;
    flags[type] = true;
    return ret;
  }

  /**
   * Calls H.p with the prompt and then H.in.nextLine(), discarding the result. Every one-shot
   * method that calls this does so before setting its slot.
   */
  public void pressEnter() {
    H.p("[Press enter to continue]");
    H.in.nextLine();
  }

}
