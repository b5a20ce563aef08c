/*
 * Shows one shared screen of prestige rewards, six per page, and turns clicks into claim packets
 * sent to the server. Each init copies and sorts the reward list, and player progress comes from
 * whatever PlayerBattlePassData was last given to setPassData. Each render draws the page and
 * records, in the flag fields, which button the mouse is over. The click handler acts only on
 * those flags, so a click applies to the state of the last drawn frame. drawItemBlock draws one
 * reward column and is the only place that sets currRevardId to a reward id.
 */
package ru.prisara.sevaisprestige.gui;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.platform.Lighting;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import ru.prisara.sevaisprestige.network.Packets;
import ru.prisara.sevaisprestige.network.client.C2SClaimRevardPacket;
import ru.prisara.sevaisprestige.utils.BattlePassRevard;
import ru.prisara.sevaisprestige.utils.BattlePassRevardList;
import ru.prisara.sevaisprestige.utils.PlayerBattlePassData;
import ru.prisara.sevaisprestige.utils.RevardType;

public class BattlePassScreen extends Screen {
    private final ResourceLocation BACKGROUND = new ResourceLocation("sevais_prestige", "textures/gui/background.png");
    private final ResourceLocation PARTS = new ResourceLocation("sevais_prestige", "textures/gui/parts_512.png");
    /**
     * Created lazily by getInstance and then reused, so passData carries over from one opening to
     * the next; init resets only the page and the list.
     */
    private static BattlePassScreen INSTANCE;
    private PlayerBattlePassData passData;
    private List<BattlePassRevard> passRevardList = new ArrayList<>();
    /**
     * Index into passRevardList of the leftmost reward shown. A page shows this index up to five
     * past it, clipped to the list size.
     */
    private int currFirstRevard;

    /**
     * These hover flags are written during render and read by the click handler.
     */
    private boolean takeAllActive;
    private boolean buyLvlActive;
    /**
     * -1 means no single claim button is under the mouse. Render resets it before the reward
     * columns are drawn.
     */
    private int currRevardId = -1;
    private boolean nextPageActive;
    private boolean prevPageActive;
    private boolean closeActive;
    private final int guiWidth = 512;
    private final int guiHeight = 256;

    private BattlePassScreen() {
        super(new TextComponent("battle_pass_screen"));
    }

    /**
     * Until this is called with data, render draws only the background and header and returns
     * before any rewards or buttons.
     */
    public void setPassData(PlayerBattlePassData passData) {
        this.passData = passData;
    }

    @Override
    public void m_7379_() {
        super.m_7379_();
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    public static BattlePassScreen getInstance() {
        if (INSTANCE == null)
            INSTANCE = new BattlePassScreen();
        return INSTANCE;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Each init returns to the first page. Sorting a new ArrayList reorders only this screen's
        // copy, using the natural ordering of BattlePassRevard.
        currFirstRevard = 0;
        passRevardList = new ArrayList<>(BattlePassRevardList.getInstance().getAsList());
        Collections.sort(passRevardList);
    }

    @Override
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTicks) {
        m_7333_(poseStack);
        poseStack.m_85836_();

        // Centers the 512x256 panel; for example, a width of 854 gives x = 427 - 256 = 171.
        int x = f_96543_ / 2 - guiWidth / 2;
        int y = f_96544_ / 2 - guiHeight / 2;
        // The background is drawn as two 256-pixel-wide halves, and both halves sample the same
        // texture region starting at (0, 0).
        blit(poseStack, BACKGROUND, x, y, 0, 0, guiWidth / 2, guiHeight);
        blit(poseStack, BACKGROUND, x + guiWidth / 2, y, 0, 0, guiWidth / 2, guiHeight);

        // Заголовок
        GlStateManager.m_84525_();
        blit(poseStack, PARTS, x, y, 0, 219, 186, 37);
        GlStateManager.m_84519_();
        poseStack.m_85836_();
        poseStack.m_85841_(1.5f, 1.5f, 1);
        Component headText = new TextComponent("Карьера");
        // The text is drawn under a 1.5 scale, so dividing by 1.5 lands it at x+35, y+14 in screen
        // pixels.
        f_96547_.m_92889_(poseStack, headText, (x + 35) / 1.5f, (y + 14) / 1.5f, 0xFFFFFFFF);
        poseStack.m_85849_();
        if (passData == null) {
            return;
        }
        // ПРЕДМЕТЫ
        int itemX = x + 37;
        int itemY = y + 47;
        // Cleared every frame so that a claim button hovered in an earlier frame cannot trigger a
        // claim once the mouse has left it.
        currRevardId = -1;
        // Columns sit 75 pixels apart. For example, with ten rewards and currFirstRevard 6, only
        // indices 6 to 9 are drawn.
        for (int i = currFirstRevard; i < Math.min(passRevardList.size(), currFirstRevard + 6); i++) {
            drawItemBlock(poseStack, itemX, itemY, mouseX, mouseY, passRevardList.get(i).getId());
            itemX += 75;
        }

        // Кнопка получить всё
        int takeAllX = x + 37;
        int takeAllY = y + 220;
        GlStateManager.m_84525_();
        // The hit test is strict on every edge of the 65x18 button. The hovered look is taken from
        // texture row 93 and the normal look from row 75.
        if (mouseX > takeAllX && mouseX < takeAllX + 65 && mouseY > takeAllY && mouseY < takeAllY + 18) {
            blit(poseStack, PARTS, takeAllX, takeAllY, 0, 93, 65, 18);
            takeAllActive = true;
        } else {
            blit(poseStack, PARTS, takeAllX, takeAllY, 0, 75, 65, 18);
            takeAllActive = false;
        }
        poseStack.m_85836_();
        poseStack.m_85841_(0.5f, 0.5f, 1.f);
        Component takeAllText = new TextComponent("Получить все");
        // At half scale, dividing by 0.5 doubles the coordinates. Subtracting half the text width
        // then centers the label on takeAllX+33, the middle of the 65-pixel button.
        f_96547_.m_92889_(poseStack, takeAllText, (takeAllX + 33) / 0.5f - f_96547_.m_92852_(takeAllText) / 2.0F, (takeAllY + 8) / 0.5f, 0xFFFFFFFF);
        poseStack.m_85849_();
        GlStateManager.m_84519_();

        // Кнопка купить уровень
        int buyLvlX = x + 112;
        int buyLvlY = y + 220;
        GlStateManager.m_84525_();
        if (mouseX > buyLvlX && mouseX < buyLvlX + 65 && mouseY > buyLvlY && mouseY < buyLvlY + 18) {
            blit(poseStack, PARTS, buyLvlX, buyLvlY, 0, 129, 65, 18);
            buyLvlActive = true;
        } else {
            blit(poseStack, PARTS, buyLvlX, buyLvlY, 0, 111, 65, 18);
            buyLvlActive = false;
        }
        poseStack.m_85836_();
        poseStack.m_85841_(0.5f, 0.5f, 1.f);
        Component buyLvlText = new TextComponent("Купить уровень");
        f_96547_.m_92889_(poseStack, buyLvlText, (buyLvlX + 33) / 0.5f - f_96547_.m_92852_(buyLvlText) / 2, (buyLvlY + 8) / 0.5f, 0xFFFFFFFF);
        poseStack.m_85849_();
        GlStateManager.m_84519_();

        poseStack.m_85849_();

        // Стрелки перехода
        int prevPageX = x + 11;
        int pageY = y + 116;
        GlStateManager.m_84525_();
        // The back arrow is drawn and clickable only past the first page. Its flag is cleared
        // otherwise, so a stale hover cannot change the page.
        if (currFirstRevard > 0)
            if (mouseX > prevPageX && mouseX < prevPageX + 17 && mouseY > pageY && mouseY < pageY + 17) {
                blit(poseStack, PARTS, prevPageX, pageY, 102, 17, 17, 17);
                prevPageActive = true;
            } else {
                blit(poseStack, PARTS, prevPageX, pageY, 102, 0, 17, 17);
                prevPageActive = false;
            }
        else
            prevPageActive = false;
        int nextPageX = x + 484;
        // The forward arrow appears only while rewards remain after this page. With 14 rewards and
        // a start of 8, 14 is not below 14, so the arrow is hidden.
        if (currFirstRevard + 6 < passRevardList.size())
            if (mouseX > nextPageX && mouseX < nextPageX + 17 && mouseY > pageY && mouseY < pageY + 17) {
                blit(poseStack, PARTS, nextPageX, pageY, 85, 17, 17, 17);
                nextPageActive = true;
            } else {
                blit(poseStack, PARTS, nextPageX, pageY, 85, 0, 17, 17);
                nextPageActive = false;
            }
        else
            nextPageActive = false;
        GlStateManager.m_84519_();

        // Текущий престиж
        Component sMyPrestige = new TextComponent("§7Мой престиж: §f" + passData.getPrestige());
        // Right-aligns the text so that it ends 37 pixels from the panel's right edge.
        f_96547_.m_92889_(poseStack, sMyPrestige, x + guiWidth - 37 - f_96547_.m_92852_(sMyPrestige), y + 225, 0xFFFFFFFF);
        super.m_6305_(poseStack, mouseX, mouseY, partialTicks);
    }

    private void drawItemBlock(PoseStack poseStack, int x, int y, int mouseX, int mouseY, int revardId) {
        BattlePassRevard revard = BattlePassRevardList.getInstance().getById(revardId);
        poseStack.m_85836_();

        GlStateManager.m_84525_();
        // Номер уровня
        if (!passData.isClaimed(revardId) && passData.getPrestige() < revard.getPrestige())
            blit(poseStack, PARTS, x + 23, y, 65, 0, 20, 20);
        else
            blit(poseStack, PARTS, x + 23, y, 65, 20, 20, 20);
        GlStateManager.m_84519_();
        // Ids are shown one higher than stored, so id 0 is labelled 1.
        Component sId = new TextComponent(String.valueOf(revard.getId() + 1));
        f_96547_.m_92889_(poseStack, sId, x + 33 - f_96547_.m_92852_(sId) / 2.0F, y + 6, 0xFFFFFFFF);

        // Требуемый престиж
        poseStack.m_85836_();
        poseStack.m_85841_(0.5f, 0.5f, 1);
        Component sPrestige = new TextComponent("§7Престиж");
        f_96547_.m_92889_(poseStack, sPrestige, (x + 33) / 0.5f - f_96547_.m_92852_(sPrestige) / 2.0F, (y + 29) / 0.5f, 0xFFFFFFFF);
        poseStack.m_85849_();

        Component sPrestigeNeed = new TextComponent(String.valueOf(revard.getPrestige()));
        f_96547_.m_92889_(poseStack, sPrestigeNeed, x + 33 - f_96547_.m_92852_(sPrestigeNeed) / 2.0F, y + 35, 0xFFFFFFFF);

        // Контейнер для предмета
        blit(poseStack, PARTS, x, y + 45, 0, 0, 65, 75);

        // Предмет
        poseStack.m_85836_();
        poseStack.m_85841_(1.75f, 1.75f, 1);
        // The scale is about 1/1.75. In renderGuiItem, 16/scale gives a model about 28 pixels
        // across, and the 8/scale offset of about 14 centers it on x, y.
        renderGuiItem(revard.getItemStack(), x + 19, y + 66, 0.571428571f);
        poseStack.m_85849_();

        // Название предмета
        poseStack.m_85836_();
        poseStack.m_85841_(0.5f, 0.5f, 1);
        // A reward with an empty name shows the item stack's own name instead.
        String sName = Objects.equals(revard.getName(), "") ? revard.getItemStack().m_41786_().getString() : revard.getName();
        // Names longer than 21 characters keep their first 19 plus "...", so a 25-character name
        // becomes 22 characters.
        if (sName.length() > 21)
            sName = sName.substring(0, 19) + "...";
        // Removes every § character from the name, whether it was a custom name or the item's own
        // name.
        sName = sName.replaceAll("§", "");

        Component name = new TextComponent(sName);
        f_96547_.m_92889_(poseStack, name, (x + 33) / 0.5f - f_96547_.m_92852_(name) / 2, (y + 104) / 0.5f, 0xFFFFFFFF);
        // COMMAND rewards show no item count.
        if (revard.getType() != RevardType.COMMAND) {
            Component sCount = new TextComponent("x" + revard.getItemStack().m_41613_());
            f_96547_.m_92889_(poseStack, sCount, (x + 33) / 0.5f - f_96547_.m_92852_(sCount) / 2.0F, (y + 110) / 0.5f, 0xFFFFFFFF);
        }
        poseStack.m_85849_();


        // Кнопка получить
        int buttonX = x;
        int buttonY = y + 130;
        // The claim button exists only when canClaim allows it. Hovering it stores this reward's
        // id for the click handler.
        if (passData.canClaim(revard)) { // Если открыт уровень и не получен
            GlStateManager.m_84525_();
            if (mouseX > buttonX && mouseX < buttonX + 65 && mouseY > buttonY && mouseY < buttonY + 18) {
                blit(poseStack, PARTS, buttonX, buttonY, 0, 93, 65, 18);
                currRevardId = revard.getId();
            } else {
                blit(poseStack, PARTS, buttonX, buttonY, 0, 75, 65, 18);
            }
            poseStack.m_85836_();
            poseStack.m_85841_(0.5f, 0.5f, 1);
            Component takeText = new TextComponent("Получить");
            f_96547_.m_92889_(poseStack, takeText, (buttonX + 33) / 0.5f - f_96547_.m_92852_(takeText) / 2.0F, (buttonY + 8) / 0.5f, 0xFFFFFFFF);
            poseStack.m_85849_();
            GlStateManager.m_84519_();
        }
        poseStack.m_85849_(); // POP MATRIX LEVEL
    }

    @Override
    public boolean m_6375_(double x, double y, int button) {
        // Going forward keeps the last page full: with 14 rewards the start moves 0 → 6 → 8, and
        // going back from 8 gives 2. A list shorter than six never sets nextPageActive, so the
        // negative size - 6 is never reached.
        if (nextPageActive)
            currFirstRevard = Math.min(currFirstRevard + 6, passRevardList.size() - 6);
        else if (prevPageActive)
            currFirstRevard = Math.max(0, currFirstRevard - 6);
        // Buy-level passes an address to Util instead of sending a packet. The two buttons do not
        // overlap, so the else only orders the checks.
        if (buyLvlActive)
            Util.m_137581_().m_137646_("https://www.prestige-shop.example/shop/categories/donate");
        else if (takeAllActive) {
            // Take-all collects claimable ids from the whole sorted list, not just the visible
            // page. The packet is sent even when no id qualifies.
            List<Integer> revardIds = new ArrayList<>();
            for (BattlePassRevard revard : passRevardList) {
                if (passData.canClaim(revard))
                    revardIds.add(revard.getId());
            }
            Packets.sendToServer(new C2SClaimRevardPacket(revardIds.stream().mapToInt(i -> i).toArray()));
        }
        // The single claim is checked on its own, using the id recorded by the last render.
        if (currRevardId >= 0)
            Packets.sendToServer(new C2SClaimRevardPacket(new int[]{currRevardId}));

        return super.m_6375_(x, y, button);
    }

    /**
     * Binds the given texture to slot 0 before each draw, so consecutive calls can switch between
     * BACKGROUND and PARTS.
     */
    private void blit(PoseStack poseStack, ResourceLocation loc, int x, int y, int textureX, int textureY, int width, int height) {
        RenderSystem.m_157456_(0, loc);
        m_93228_(poseStack, x, y, textureX, textureY, width, height);
    }

    public void renderGuiItem(ItemStack stack, int x, int y, float scale) {
        // Gets a BakedModel for the stack from the item renderer and passes it to the overload
        // that does the drawing.
        renderGuiItem(stack, x, y, f_96542_.m_174264_(stack, null, null, 0), scale);
    }

    protected void renderGuiItem(ItemStack stack, int x, int y, BakedModel bakedModel, float scale) {
        Minecraft.m_91087_().m_91097_().m_118506_(TextureAtlas.f_118259_).m_117960_(false, false);
        RenderSystem.m_157456_(0, TextureAtlas.f_118259_);
        RenderSystem.m_69478_();
        RenderSystem.m_69408_(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
        RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
        PoseStack modelViewStack = RenderSystem.m_157191_();
        // Pushed here and popped after the item is drawn; the same follow-up call is made after the
        // changes and after the pop.
        modelViewStack.m_85836_();
        // Moves to x, y at depth 100, then offsets by half the scaled model size so the model sits
        // centered there.
        modelViewStack.m_85837_(x, y, 100.0);
        modelViewStack.m_85837_(8.0 / scale, 8.0 / scale, 0.0);
        // Flips the Y axis so the model is not drawn upside down in screen space, where Y grows
        // downward.
        modelViewStack.m_85841_(1.0F, -1.0F, 1.0F);
        modelViewStack.m_85841_(16f / scale, 16f / scale, 16f);
        RenderSystem.m_157182_();
        // The caller's poseStack is not passed in, so the item's placement comes only from the
        // model-view stack changes above.
        PoseStack itemPoseStack = new PoseStack();
        MultiBufferSource.BufferSource bufferSource = Minecraft.m_91087_().m_91269_().m_110104_();
        boolean notBlockLight = !bakedModel.m_7547_();
        // Lighting is switched only for this kind of model and switched back after the item is drawn,
        // under the same test.
        if (notBlockLight) {
            Lighting.m_84930_();
        }
        f_96542_.m_115143_(stack, ItemTransforms.TransformType.GUI, false, itemPoseStack, bufferSource, 15728880, OverlayTexture.f_118083_, bakedModel);
        bufferSource.m_109911_();
        RenderSystem.m_69482_();
        if (notBlockLight) {
            Lighting.m_84931_();
        }
        modelViewStack.m_85849_();
        RenderSystem.m_157182_();
    }
}
