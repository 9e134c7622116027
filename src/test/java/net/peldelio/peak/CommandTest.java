/*
 * Drives the stamina command through the server's dispatcher and checks what it does to the
 * player's stamina bar and timers, then the error replies it gives. The amount given to add and
 * remove shows up as fortieths of a bar in every assertion here: adding 20 gives 0.5, removing 8
 * then leaves 0.3, and 40 minus 10 of extra stamina leaves 0.75.
 */
package net.peldelio.peak;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.commands.*;
import net.peldelio.peak.attachments.*;
import net.peldelio.peak.stamina.*;

import org.junit.jupiter.api.*;

class CommandTest extends GameHarness {
	/**
	 * Runs the command from the given source and returns the last message that source received,
	 * which each check below matches against an error prefix.
	 */
	private String fails(CommandSourceStack source, String command) {
		server.getCommands().performPrefixedCommand(source, command);
		return source.output.getLast().getString();
	}

	@Test
	void theStaminaCommandChangesAfflictionsExtraStaminaAndEffects() {
		// The command is accepted with or without the leading slash, and with the target given by
		// name or by selector.
		run("/stamina Dev add peak:cold 20");
		assertEquals(0.5F, bar(player).getStatus(AfflictionTypes.COLD));
		run("stamina @a remove peak:cold 8");
		assertEquals(0.3F, bar(player).getStatus(AfflictionTypes.COLD));
		run("stamina Dev add peak:extra_stamina 40");
		run("stamina Dev remove peak:extra_stamina 10");
		assertEquals(0.75F, bar(player).getExtraStamina());
		// With no duration the effect lasts 220 ticks, "10s" is read as 200 ticks and "40t" as 40
		// ticks.
		run("stamina Dev effect sugar_rush");
		assertEquals(220, player.getData(PeakAttachmentTypes.INFINITE_TIMER));
		run("stamina Dev effect sugar_rush 10s");
		assertEquals(200, player.getData(PeakAttachmentTypes.INFINITE_TIMER));
		run("stamina Dev effect energy_drink");
		assertEquals(220, player.getData(PeakAttachmentTypes.ENERGY_TIMER));
		run("stamina Dev effect energy_drink 40t");
		assertEquals(40, player.getData(PeakAttachmentTypes.ENERGY_TIMER));
		// A full bar of injury plus 105 ticks starts the death timer, so clear is checked on a
		// scout who is passing out, and it resets that timer to -1.
		bar(player).addStatus(player, AfflictionTypes.INJURY, 1);
		tick(105);
		run("stamina Dev clear");
		assertEquals(-1, player.getData(PeakAttachmentTypes.DEATH_TIMER));
		assertEquals(0, bar(player).getTotalAffliction());
		assertEquals(0, bar(player).getExtraStamina());
	}

	@Test
	void theStaminaCommandReportsErrors() {
		CommandSourceStack console = server.createCommandSourceStack();
		assertTrue(fails(console, "stamina Dev add peak:sadness 5").startsWith("There is no affliction with type \"peak:sadness\""));
		// The amount must lie between 1 and 80 inclusive, and both bounds are reported with the
		// value found.
		assertTrue(fails(console, "stamina Dev add peak:cold 81").startsWith("Integer must not be more than 80, found 81"));
		assertTrue(fails(console, "stamina Dev add peak:extra_stamina 0").startsWith("Integer must not be less than 1, found 0"));
		assertTrue(fails(console, "stamina Nobody clear").startsWith("No player was found"));
		// At permission level 0 the command is not available at all, while level 2 may run it on
		// itself.
		assertTrue(fails(server.createCommandSourceStack(player, 0), "stamina Dev clear").startsWith("Unknown or incomplete command"));
		server.getCommands().performPrefixedCommand(server.createCommandSourceStack(player, 2), "stamina @s add peak:hot 4");
		assertEquals(0.1F, bar(player).getStatus(AfflictionTypes.HOT));
	}
}
