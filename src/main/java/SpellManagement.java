/**
 * Drives the spell and enchantment menus on the console: each public method prints a menu through
 * Research, reads choices with H, checks the chosen spell and soldier, and then starts timed work
 * with res.startSpell, charging moneys.cash. Each res.startSpell call site passes a fixed category
 * number (0 for powers, 5 for resurrection, 10 for nephilim, 11 for curse implements, 12 for
 * harvest preparation), and the third argument is a soldier index or an item count. The
 * constructor overloads leave def, pen, pd or moneys null, and only methods that do not touch the
 * missing collaborator are usable on such an instance. Boolean and int returns tell the caller
 * whether a soldier's team or status changed.
 */
public class SpellManagement {
	private Research res;
	private SoldierList sl;
	private TeamList tl;
	private Money moneys;
	private Defense def;
	/**
	 * Null under the first two constructors; applyHarvest, assignNecroTool and assignIcon pass it
	 * to isInVillage and related calls.
	 */
	private Pending pen;
	/**
	 * Assigned only by the two constructors that take a PowerDirectory; otherwise it stays null,
	 * and applyHarvest and applyNephilim dereference it.
	 */
	private PowerDirectory pd;
	public SpellManagement(Research r, SoldierList s, TeamList t, Money m)
	{
		res = r;
		sl = s;
		tl = t;
		moneys = m;
		def = null;
		pen = null;
	}
	public SpellManagement(Research r, SoldierList s, TeamList t, Money m, PowerDirectory p)
	{
		res = r;
		sl = s;
		tl = t;
		moneys = m;
		pd = p;
		def = null;
		pen = null;
	}
	public SpellManagement(Research r, SoldierList s, TeamList t, Money m, Defense d, Pending p)
	{
		res = r;
		sl = s;
		tl = t;
		moneys = m;
		def = d;
		pen = p;
	}
	public SpellManagement(Research r, SoldierList s, TeamList t, Money m, Defense d, Pending p, PowerDirectory po)
	{
		res = r;
		sl = s;
		tl = t;
		moneys = m;
		def = d;
		pen = p;
		pd = po;
	}
	/**
	 * Leaves moneys null, so an instance built this way cannot run implantPower, prepHarvest,
	 * prepDemonicTool, startNecroSpell or applyNephilim, which all read moneys.cash.
	 */
	public SpellManagement(Research r, SoldierList s, TeamList t, Pending p)
	{
		res = r;
		sl = s;
		tl = t;
		pen = p;
		def = null;
		moneys = null;
	}
	/**
	 * Returns true only when the enchanted soldier belongs to curteam, which tells the caller that
	 * the selected team has just been sent away. Passing curteam -1 means no team is selected, so
	 * the player is asked to confirm first and option D is hidden.
	 */
	public boolean implantPower(int curteam)
	{
		boolean ret = false;
		char use = 'y';
		res.printPowers();
		// With a team selected and no spell in progress, use stays 'y' and the prompt is skipped;
		// while res.casting is set, use becomes 'n', so only the power list is printed.
		if(curteam == -1 && !(res.casting))
			use = H.nc("Apply a spell to a soldier? (y/n): ");
		else if(res.casting)
			use = 'n';
		if(use == 'y' || use == 'Y')
		{	
			H.p("Choose a spell to cast: ");
			int spch = H.ni();
			// The bound is inclusive, so res.pnum is treated as the last valid spell index rather
			// than a count.
			if(spch >= 0 && spch <= res.pnum)
			{
				String pinput;
				int pchoice;
				// The loop keeps prompting until a spell starts, an eligible soldier declines
				// debt, or the input is C, c or parses to -1.
				for(boolean pcont = true; pcont;)
				{
					H.pl("Press A to display all available soldiers including those on idle teams");
					H.pl("Press B to display only available soldiers not on a team. Press C to cancel.");
					if(curteam > -1)
						H.pl("Press D to display available soldiers on the currently selected team.");
					H.p("Select a soldier to cast the spell on (? for help): ");
					pinput = H.in.nextLine();
					pchoice = Num.toInt(pinput);
					if(pinput.equals("A") || pinput.equals("a"))
						res.displayAvailableForPower(spch, sl, tl, true);
					else if(pinput.equals("B") || pinput.equals("b"))
						res.displayAvailableForPower(spch, sl, tl, false);
					else if((pinput.equals("D") || pinput.equals("d")) && curteam > -1)
						tl.displayByNum(curteam);
					else if(pchoice >= 0 && pchoice < sl.num())
					{
						if(res.availableForPower(spch, sl.getSoldier(pchoice), pchoice, tl, true))
						{
							// Row 0 of res.cost holds the power spells. A "n" answer here
							// overwrites use, so the spell is abandoned but the loop still ends
							// via pcont = false.
							if(res.cost[0][spch] > moneys.cash)
								use = H.nc("Go into debt to cast this spell? (y/n): ");
							if(use == 'y' || use == 'Y')
							{
								int whichteam = tl.whichTeam(pchoice);
								res.startSpell(spch, 0, pchoice);
								H.pl("Spell of "+res.powers[spch].pname+" now being cast on "+sl.getName(pchoice));
								// Cash is allowed to go negative; for example, with 50 cash and a
								// cost of 80, the balance becomes -30.
								moneys.cash -= res.cost[0][spch];
								// A soldier on a team ties up the whole team; an idle soldier is
								// marked as on a team instead, so both paths make the soldier
								// unavailable while the spell runs.
								if(whichteam > -1)
									tl.sendTeam(tl.whichTeam(pchoice));
								else
									sl.SoldierOnTeam(pchoice);
								if(whichteam > -1 && whichteam == curteam)
									ret = true;
							}
							pcont = false;
						}
						else
						{
							// When availableForPower refuses, these checks rebuild a reason in
							// priority order; the first match is printed, and the generic message
							// covers anything else.
							Soldier s = sl.getSoldier(pchoice);
							if(s == null || s.rank < 0 || !(s.active))
								H.pl("Invalid soldier selection.");
							else if(s.beast >= 0 && res.isForBeast(spch) >= 0)
								H.pl("This soldier already has a beast companion and cannot have this power!");
							else if(s.beast >= 0 && s.clan == -2)
								H.pl("Soldiers with beasts may not become necromancers!");
							else if(s.pwr > 0)
								H.pl("That soldier already has a special power!");
							else if(s.onteam && tl.whichTeam(pchoice) == -1)
								H.pl("That soldier is serving in another position currently.");
							else if(s.onteam && tl.whichTeam(pchoice) > -1 && !tl.isAvailable(tl.whichTeam(pchoice)))
								H.pl("That soldier's team is currently involved in another mission.");
							else
								H.pl("That soldier is not eligible!");
						}
					}
					else if(pchoice != -1 && !pinput.equals("C") && !pinput.equals("c"))
					{
						if(pinput.equals("?"))
						{
							H.pl("A soldier may have a spell cast on them to enhance their power, but only");
							H.pl("if they are not on any team and thus idle, or if they are on a team that");
							H.pl("is currently not on a mission, and that team will not be able to take");
							H.pl("on another mission while the soldier is being enchanted.");
							H.pl("Soldiers on defense, magic research, or academy duty must be removed");
							H.pl("from their other duty and be idle to be enchanted.");
						}
						else H.pl("Invalid choice!");	
					}
					else pcont = false;
				}
			}
		}
		return ret;
	}
	public void prepHarvest()
	{
		res.printHarvest();
		// Preparation requires that no other spell is being cast and that at least one raw harvest
		// exists.
		if(!(res.casting) && res.anyRawHarvestTools())
		{
			int pch = H.ni("Select a raw harvest to prepare for implantation (-1 to cancel): ");
			if(pch >= 0 && pch <= res.bhnum && res.harvest[pch].raw > 0)
			{
				int numpch = H.ni("Select how many to prepare (-1 to cancel): ");
				if(numpch > 0 && numpch <= res.harvest[pch].raw)
				{
					char yn = 'y';
					// The total cost scales with the count; for example, 3 items at cost 20 deduct
					// 60.
					if((numpch*res.harvest[pch].cost > moneys.cash))
						yn = H.nc("Go into debt to cast this spell? (y/n): ");
					if(yn == 'Y' || yn == 'y')
					{
						moneys.cash -= numpch*res.harvest[pch].cost;
						String plur = numpch>1? "s.":".";
						H.pl("Preparation has begun of the "+res.harvest[pch].item+plur);
						// Category 12 receives the count numpch as its third argument, not a
						// soldier index.
						res.startSpell(pch, 12, numpch);
					}
				}
			}
		}
	}
	/**
	 * Returns the index of the soldier who received the item, or -1 when nothing was applied. The
	 * loop re-prompts on -2 or -3 displays and on rejected indices, and ends on -1.
	 */
	public int applyHarvest()
	{
		res.printPossessedHarvest();
		int sol = 0;
		if(res.anyHarvestTools())
		{
			int bhch = H.ni("Select a harvested item to apply to a soldier:");
			while(sol != -1 && bhch >= 0 && bhch <= res.bhnum && res.harvest[bhch].tools > 0)
			{
				H.pl("-1 to cancel, -2 to display all available, -3 to display only idle");
				sol = H.ni("Select a soldier to apply this harvested item to:");
				if(sol == -1);
				else if(sol == -2)
					sl.displayEligibleHarvestOnTeam(res.harvest[bhch], tl, def.getAllIncMedic(), def.getMedicList());
				else if(sol == -3)
					sl.displayEligibleHarvestIdle(res.harvest[bhch]);
				else if(sol >= 0 && sol < sl.num() && sl.isInVillage(sol, tl, pen)
						&& res.isEligibleHarvest(sol, bhch) &&
						sl.isEligibleHarvest(sol, res.harvest[bhch]) && 
						(!sl.isOnTeam(sol) || (tl.isOnAnyTeam(sol) && !tl.isOnMission(tl.whichTeam(sol))) ||
								sl.isPresent(def.getAllIncMedic(), sol)))
				{
					H.pl("You have used the "+res.harvest[bhch].getFullName()+" on "+sl.getName(sol)+"!");
					res.harvest[bhch].tools--;
					// The harvest number comes from pd, so this path needs the PowerDirectory
					// constructor.
					sl.addHarvest(sol, res.harvest[bhch], pd.getHarvestNum(bhch));
					res.addSoldHarvest(sol, bhch);
					sl.printHeader();
					sl.printSoldier(sol);
					int victeam = tl.whichTeam(sol);
					// A soldier in hospital after the item is applied is released from their duty,
					// and the team, defense and research checks are tried in that order.
					if(sl.isInHospital(sol))
					{
						if(victeam > -1)
							tl.sendTeam(victeam);
						else if(def.isOnTeam(sol))
							def.removeSoldier(sol);
						else if(res.isOnTeam(sol))
							res.removeResearcher(sol);
					}
					return sol;
				}
			}
		}
		return -1;
	}
	public void prepDemonicTool()
	{
		res.printCurses(tl);
		if(!(res.casting))
		{
			int cch = H.ni("Select a curse to build implements for (-1 to cancel): ");
			if(cch >= 0 && cch <= res.cdnum)
			{
				int numcch = H.ni("Select how many to build (-1 to cancel): ");
				// Only a positive count is checked; no stock or maximum limits how many implements
				// can be ordered.
				if(numcch > 0)
				{
					char yn = 'y';
					if((numcch*res.curses[cch].cost > moneys.cash))
						yn = H.nc("Go into debt to cast this spell? (y/n): ");
					if(yn == 'Y' || yn == 'y')
					{
						moneys.cash -= numcch*res.curses[cch].cost;
						String plur = numcch>1? "s.":".";
						H.pl("Construction has begun on the "+res.curses[cch].implement+plur);
						// Category 11 takes the count numcch as its third argument.
						res.startSpell(cch, 11, numcch);
					}
				}
			}
		}
	}
	public void assignNecroTool()
	{
		res.printLesser();
		int sch, ntools, lc;
		lc = H.ni("Choose a necromancy tool to assign to a necromancer: ");
		if(lc >= 0 && lc <= res.lnum)
		{
			H.pl("Enter -2 to display all available necromancers.");
			// Starting at -2 makes the while loop run at least once without printing a listing.
			sch = -2;
			while(sch != -1)
			{
				sch = H.ni("Select an available necromancer to assign tools to: ");
				if(sch >= 0 && sch < sl.num())
				{
					// Remaining capacity is twice the magic stat minus the tools and undead
					// already held; for example, magic 4 with 3 tools and 2 undead gives 8 - 3 - 2
					// = 3.
					int toollimit = sl.getSoldier(sch).magic*2 - res.trec.getTotalTools(sch)
							- sl.getAllUndead(sch).length;
					if(sl.isInVillage(sch,tl,pen) && sl.getSoldier(sch).clan == -2 && toollimit > 0)
					{
						char yn = 'y';
						if(sl.getSoldier(sch).powerlevel < res.lesser[lc].getPower())
							yn = H.nc("WARNING: Using this tool may be dangerous for "+sl.getName(sch)+". Continue? (y/n)");
						if(yn == 'y' || yn == 'Y')
						{
							// The limit is further capped by the stock of this tool in res.ltools.
							if(res.ltools[lc] < toollimit)
								toollimit = res.ltools[lc];
							ntools = H.ni("How many tools assigned to "+sl.getName(sch)+"? (limit "+toollimit+"): ");
							if(ntools > 0 && ntools <= toollimit)
							{
								res.trec.addTools(sch, lc, ntools);
								res.ltools[lc] -= ntools;
								String pl = ntools == 1? "" : "s";
								H.pl(ntools+" "+res.lesser[lc].obj+pl+" assigned to "+sl.getName(sch)+"!");
							}
							else if(ntools >= -1 && ntools <= toollimit)
								;
							else H.pl("Invalid choice!");
						}
						// After any attempt on an eligible necromancer, whether assigned,
						// cancelled or declined, the selection loop ends.
						sch = -1;
					}
					else if(sl.maxUndead(sch, res.trec.getTotalTools(sch)))
						H.pl("That necromancer already has the maximum number of minions!");
					else H.pl("Invalid soldier selection!");
				}
				else if(sch == -2)
					sl.displayNecrosInVillage(tl,pen);
				else sch = -1;
			}
		}
	}
	/**
	 * Returns true only when a resurrection spell has started, which binds the casting necromancer
	 * to the research team.
	 */
	public boolean startNecroSpell()
	{
		boolean ret = false;
		int gc = H.ni("Choose a resurrection spell to cast: ");
		if(gc >= 0 && gc <= res.gnum)
		{
			sl.displayQualifiedNecros(res.getResearchers(), res.castreq[gc]);
			int nc = H.ni("Choose a necromancer to cast the spell: ");
			// The caster must be on the research team and have clan -2.
			if(res.isOnTeam(nc) && sl.getSoldier(nc).clan == -2)
			{
				Soldier s = sl.getSoldier(nc);
				// Power is the product of powerlevel and magic; for example, 3 and 5 give 15,
				// which meets a castreq of 12.
				if(s.powerlevel*s.magic >= res.castreq[gc])
				{
					char yn = 'y';
					// The debt question is asked before the target is chosen, so a refusal only
					// takes effect in the target check below.
					if(moneys.cash < res.cost[5][gc])
						yn = H.nc("Go into debt to cast spell? (y/n): ");
					sl.displayDead(res.greater[gc]);
					int sc = H.ni("Choose a soldier to cast the spell on: ");
					Soldier u = sl.getSoldier(sc);
					// The target must be dead (hp <= 0), have a non-negative rank, and meet all
					// four stat minimums of the chosen greater spell.
					if(u != null && u.hp <= 0 && u.rank >= 0 &&
							u.powerlevel >= res.greater[gc].preq
							&& u.combat >= res.greater[gc].creq
							&& u.magic >= res.greater[gc].mreq
							&& u.subtlety >= res.greater[gc].sreq
							&& (yn == 'y' || yn == 'Y'))
					{
						res.startSpell(gc, 5, sc);
						moneys.cash -= res.cost[5][gc];
						// Records which researcher is casting, so that soldier cannot leave the
						// team while the spell runs.
						res.necronum = nc;
						H.pl(sl.getName(nc)+" has begun casting the spell with the team and cannot leave!");
						ret = true;
					}
					else if(nc != -1 && u != null)
					{
						if(u.rank < 0) H.pl("Only ordinary soldiers may become undead!");
						else if(u.hp <= 0) H.pl("That soldier is not able to sustain the resurrection spell!");
						else if(yn != 'y' && yn != 'Y')
							H.pl("Invalid choice!");
					}
					else H.pl();
				}
				else H.pl("That necromancer is not strong enough to cast that spell!");
			}
			else if(nc != -1) H.pl("Invalid choice!");
		}
		return ret;
	}	
	public boolean applyNephilim()
	{
		int i;
		boolean anyavail = false;
		// Scans angels 0 through annum inclusive; an angel counts only if its blood power flag is
		// set and its nephilim count is below its limit.
		for(i = 0; i <= res.angels.annum; i++)
			if(sl.getNumNephilim(pd.getNephNum(i)) < res.angels.getAngel(i).getNephLimit()
				&& res.angels.anlist[i].bloodpwr)
				anyavail = true;
		if(anyavail)
		{
			int angch = H.ni("Choose a spell to cast: ");
			// The chosen angel is checked against its nephilim limit only.
			if(angch >= 0 && angch <= res.angels.annum 
					&& (sl.getNumNephilim(pd.getNephNum(angch)) < res.angels.getAngel(angch).getNephLimit()))
			{
				String pinput;
				int pchoice;
				for(boolean pcont = true; pcont;)
				{
					H.pl("Press A to display all available soldiers including those on idle teams");
					H.pl("Press B to display only available soldiers not on a team. Press C to cancel.");
					H.p("Select a soldier to cast the spell on (? for help): ");
					pinput = H.in.nextLine();
					pchoice = Num.toInt(pinput);
					if(pinput.equals("A") || pinput.equals("a"))
						res.displayAvailableForNephilim(sl, tl, true, angch);
					else if(pinput.equals("B") || pinput.equals("b"))
						res.displayAvailableForNephilim(sl, tl, false, angch);
					else if(pchoice >= 0 && pchoice <= sl.num())
					{
						if(res.availableForNephilim(sl.getSoldier(pchoice), pchoice, tl, angch))
						{
							char use = 'y';
							if(res.angels.getAngel(angch).getCost() > moneys.cash)
							{
								H.p("Go into debt to cast this spell? (y/n): ");
								use = H.nc();
							}
							if(use == 'y' || use == 'Y')
							{
								res.startSpell(angch, 10, pchoice);
								H.pl("The blood of "+res.angels.getName(angch)+" is being implanted into "
										+sl.getName(pchoice)+"!");
								moneys.cash -= res.angels.getAngel(angch).getCost();
								if(tl.whichTeam(pchoice) > -1)
									tl.sendTeam(tl.whichTeam(pchoice));
								else
									sl.SoldierOnTeam(pchoice);
								// Returns immediately on success; every other exit, including
								// cancel or refusal, reaches the final return false.
								return true;
							}
							pcont = false;
						}
						else
						{
							Soldier s = sl.getSoldier(pchoice);
							if(s == null || s.rank < 0 || !(s.active))
								H.pl("Invalid soldier selection.");
							else if(s.beast >= 0)
								H.pl("This soldier has a beast companion and cannot become a Nephilim!");
							else if(s.onteam && tl.whichTeam(pchoice) == -1)
								H.pl("That soldier is serving in another position currently.");
							else if(s.onteam && tl.whichTeam(pchoice) > -1 && !tl.isAvailable(tl.whichTeam(pchoice)))
								H.pl("That soldier's team is currently involved in another mission.");
							else
								H.pl("That soldier is not eligible!");
						}
					}
					else if(pchoice != -1 && !pinput.equals("C") && !pinput.equals("c"))
					{
						if(pinput.equals("?"))
						{
							H.pl("A nephilim is a human with a drop of powerful angel blood placed in their body.");
							H.pl("Nephilim no longer need healing and may work to craft improved angelic icons.");
							H.pl("Soldiers on defense, magic research, or academy duty must be removed");
							H.pl("from their other duty and be idle to be so empowered.");
						}
						else H.pl("Invalid choice!");	
					}
					else pcont = false;
				}
			}
			else if(angch != -1)
			{
				if(res.angels.getAngel(angch) == null)
					H.pl("Invalid choice!");
				else if((sl.getNumNephilim(pd.getNephNum(angch))
						>= res.angels.getAngel(angch).getNephLimit()))
					H.pl("That angel cannot support any more nephilim!");
			}
		}
		else H.pl("No nephilim currently available, limit has been reached!");
		return false;
	}
	/**
	 * Returns true when an icon was removed or equipped. ich -1 cancels, -2 switches to removal,
	 * and any other value selects an icon index up to res.ainum.
	 */
	public boolean assignIcon()
	{
		res.displayIconsInOrder();
		int ich, sich, srem;
		ich = H.ni("Select an icon to assign to a soldier, or enter -2 to remove an Icon:");
		if(ich == -1) H.pl();
		else if(ich == -2)
		{
			sl.displayWithIcon();
			srem = H.ni("Select a soldier to remove the icon from: ");
			// Removal applies only to artifacts with a negative number, which marks them as icons;
			// other artifacts are left alone.
			if(sl.getSoldier(srem) != null && sl.isInVillage(srem,tl,pen) && sl.getSoldier(srem).art != null && sl.getSoldier(srem).art.num < 0)
			{
				// icon artifacts carry negative numbers; -1 - num gives the icon index
				H.pl("You have removed the Icon of "+res.icons[-1-(sl.getSoldier(srem).art.num)].ang.name+" from "
						+sl.getName(srem)+".");
				// The icon goes back into stock before removeIcon is called, and both use the same
				// index, taken from art.num before removal.
				res.atools[-1-(sl.getSoldier(srem).art.num)]++;
				sl.removeIcon(srem, res.icons[-1-(sl.getSoldier(srem).art.num)]);
				return true;
			}
			else if(srem == -1) H.pl();
			else if(sl.getSoldier(srem) == null)
				H.pl("Invalid choice!");
			else if(sl.isInVillage(srem, tl,pen))
				H.pl("Invalid choice!");
			else
				H.pl("That soldier is not currently available!");
		}
		else if(ich < 0 || ich > res.ainum || res.icons[ich] == null || res.atools[ich] <= 0)
		{
			if(ich < 0 || ich > res.ainum)
				H.pl("Invalid selection!");
			else if(res.atools[ich] == 0)
				H.pl("No icons of that Angel currently in possession!");
			else
				H.pl("Invalid selection!");
		}
		else
		{
			Soldier si;	
			AngelIcon ai = res.icons[ich];
			do
			{
				sich = H.ni("Select a soldier to assign the icon to (-1 to cancel, -2 to display available): ");
				si = sl.getSoldier(sich);
				if(si != null)
					if((si.rank >= 0 || si.rank == -8) && si.medskill > -1)
					{
						if(sl.isInVillage(sich,tl,pen))
							if(si.art == null || si.art.num < 0)
								if((si.powerlevel >= ai.ang.minpow)
										&& (si.combat >= ai.cr) && (si.magic >= ai.mr)
										 && (si.subtlety >= ai.sr) 
										 && (si.medskill >= ai.hr)
										 && (si.hp >= 2-ai.hp))
								{
									// The old icon is returned to stock and removed before the new
									// one is equipped, so a soldier never holds two icons.
									if(si.art != null)
									{
										H.pl("You have removed the Icon of "+res.icons[-1-si.art.num].ang.name+" from "
												+si.getName()+".");
										res.atools[-1-si.art.num]++;
										sl.removeIcon(sich, res.icons[-1-si.art.num]);
									}
									H.pl("You have equipped "+si.getName()+" with the Icon of "+ai.ang.name+"!");
									sl.equipIcon(sich, ai);
									res.atools[ich]--;
									sich = -1;
									// The defense, medic and research rosters are refreshed after
									// the soldier changes, and this needs a non-null def.
									def.updateSoldiers(sl,tl);
									def.updateMedics(sl);
									res.updateResearchers(sl);
									return true;
								}
								else
									H.pl("That soldier is not able to wield "+
											"the Icon of "+ai.ang.name+"!");
							else
								H.pl("This soldier already has an artifact!");
						else H.pl("That soldier is not currently available!");
					}
					else
						H.pl("This is not a human soldier that can wield an Icon!");
				else if(sich == -2)
					sl.displayEligibleIcon(ai, tl, pen, def.getMedicList());
				else if(sich != -1) H.pl("Invalid choice!");
			}
			while(sich != -1);
			
		}
		return false;
	}
	public Research getResearch() { return res; }
	public SoldierList getSList() { return sl; }
	public TeamList getTList() { return tl; }
	public Money getMoneys() { return moneys; }
	/**
	 * Returns null for instances built with a constructor that does not take a Defense.
	 */
	public Defense getDef() { return def; }
}
