package net.peldelio.peak;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.commands.CommandSourceStack;
import net.peldelio.peak.attachments.PeakAttachmentTypes;
import net.peldelio.peak.stamina.AfflictionTypes;

import org.junit.jupiter.api.Test;

class CommandTest extends GameHarness {
	private String fails(CommandSourceStack source, String command) {
		this.server.getCommands().performPrefixedCommand(source, command);
		return source.output.getLast().getString();
	}

	@Test
	void theStaminaCommandChangesAfflictionsExtraStaminaAndEffects() {
		run("/stamina Dev add peak:cold 20");
		assertEquals(0.5F, bar(this.player).getStatus(AfflictionTypes.COLD));
		run("stamina @a remove peak:cold 8");
		assertEquals(0.3F, bar(this.player).getStatus(AfflictionTypes.COLD));
		run("stamina Dev add peak:extra_stamina 40");
		run("stamina Dev remove peak:extra_stamina 10");
		assertEquals(0.75F, bar(this.player).getExtraStamina());
		run("stamina Dev effect sugar_rush");
		assertEquals(220, this.player.getData(PeakAttachmentTypes.INFINITE_TIMER));
		run("stamina Dev effect sugar_rush 10s");
		assertEquals(200, this.player.getData(PeakAttachmentTypes.INFINITE_TIMER));
		run("stamina Dev effect energy_drink");
		assertEquals(220, this.player.getData(PeakAttachmentTypes.ENERGY_TIMER));
		run("stamina Dev effect energy_drink 40t");
		assertEquals(40, this.player.getData(PeakAttachmentTypes.ENERGY_TIMER));
		bar(this.player).addStatus(this.player, AfflictionTypes.INJURY, 1);
		tick(105);
		run("stamina Dev clear");
		assertEquals(-1, this.player.getData(PeakAttachmentTypes.DEATH_TIMER));
		assertEquals(0, bar(this.player).getTotalAffliction());
		assertEquals(0, bar(this.player).getExtraStamina());
	}

	@Test
	void theStaminaCommandReportsErrors() {
		CommandSourceStack console = this.server.createCommandSourceStack();
		assertTrue(fails(console, "stamina Dev add peak:sadness 5").startsWith("There is no affliction with type \"peak:sadness\""));
		assertTrue(fails(console, "stamina Dev add peak:cold 81").startsWith("Integer must not be more than 80, found 81"));
		assertTrue(fails(console, "stamina Dev add peak:extra_stamina 0").startsWith("Integer must not be less than 1, found 0"));
		assertTrue(fails(console, "stamina Nobody clear").startsWith("No player was found"));
		assertTrue(fails(this.server.createCommandSourceStack(this.player, 0), "stamina Dev clear").startsWith("Unknown or incomplete command"));
		this.server.getCommands().performPrefixedCommand(this.server.createCommandSourceStack(this.player, 2), "stamina @s add peak:hot 4");
		assertEquals(0.1F, bar(this.player).getStatus(AfflictionTypes.HOT));
	}
}
