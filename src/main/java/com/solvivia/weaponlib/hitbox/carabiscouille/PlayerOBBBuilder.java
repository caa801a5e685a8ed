/*
 * Builds oriented hit boxes for a player's six body parts from the posed player model, measured in
 * blocks, and registers them. updateOBBs finds the player's renderer and takes its model. It then
 * creates one coordinate converter, updates it once, and shares it as the parent of every part
 * box. addPart turns each model part into a LocalOBB keyed by HitPart. The map entries are then
 * wrapped as NamedOBBs under the enum constant name and handed to OBBRegistry.set.
 */
package com.solvivia.weaponlib.hitbox.carabiscouille;

import com.solvivia.weaponlib.hitbox.HitPart;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelPlayer;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.entity.player.EntityPlayer;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public class PlayerOBBBuilder {
    public static void updateOBBs(EntityPlayer player) {
        RenderPlayer renderer = Minecraft.func_71410_x().func_175598_ae().getSkinMap()
                .get(player instanceof AbstractClientPlayer ? ((AbstractClientPlayer) player).func_175154_l() : DefaultPlayerSkin.func_177332_b(player.func_110124_au()));
        // With no renderer for this player's key, the method logs and returns, and nothing is sent
        // to OBBRegistry on this call.
        if (renderer == null) { System.out.println("[DEBUG]     No RenderPlayer for " + player.func_70005_c_()); return;}
        ModelPlayer model = renderer.func_177087_b();
        EntityCoordinateConverter converter = new EntityCoordinateConverter(player);
        // update() runs once, before all six parts take this same converter as their parent.
        converter.update();
        Map<HitPart, LocalOBB> parts = new HashMap<>();
        addPart(parts, HitPart.HEAD, model.field_78116_c, converter);
        addPart(parts, HitPart.TORSO, model.field_78115_e, converter);
        addPart(parts, HitPart.LEFT_ARM, model.field_178724_i, converter);
        addPart(parts, HitPart.RIGHT_ARM, model.field_178723_h, converter);
        addPart(parts, HitPart.LEFT_LEG, model.field_178722_k, converter);
        addPart(parts, HitPart.RIGHT_LEG, model.field_178721_j, converter);
        List<NamedOBB> named = new ArrayList<>();
        // HashMap iteration order is unspecified, so the order of parts in the list is not fixed.
        // Parts that have no boxes are absent, so the list may hold fewer than six.
        for (Map.Entry<HitPart, LocalOBB> entry : parts.entrySet()) {
            named.add(new NamedOBB(entry.getKey().name(), entry.getValue()));}
        System.out.println("[DEBUG] Registered " + named.size() + " OBBs for player " + player.func_70005_c_()); OBBRegistry.set(player, named);}
    // Builds an OBB from the first box of the model part, converting model units (1/16 block) to blocks
    private static void addPart(Map<HitPart, LocalOBB> map, HitPart part,
                                ModelRenderer model, ICoordinateConverter parent) {
        // A part with no boxes is left out of the map rather than given an empty box.
        if (model.field_78804_l.isEmpty()) {return;}
        ModelBox box = model.field_78804_l.get(0);
        float scale = 1f / 16f;
        // Each half extent is half the box span in blocks. For example, a box from -2 to 2 on x
        // gives (2 - -2) * 0.5 / 16 = 0.125.
        Vector3f halfExtents = new Vector3f(
                (box.field_78248_d - box.field_78252_a) * 0.5f * scale,
                (box.field_78249_e - box.field_78250_b) * 0.5f * scale,
                (box.field_78246_f - box.field_78251_c) * 0.5f * scale
        );
        // JOML appends each rotation, giving Z*Y*X, so a vector is turned about X first, then Y,
        // then Z, using the part's current pose angles.
        Quaternionf localRotation = new Quaternionf()
                .rotateZ(model.field_78808_h)
                .rotateY(model.field_78796_g)
                .rotateX(model.field_78795_f);
        // Center is the pivot point plus the box's own midpoint turned by the part's rotation, both
        // in model units scaled by 1/16, so a posed part turns about its joint.
        Vector3f localCenter = new Vector3f(
                model.field_78800_c * scale,
                model.field_78797_d * scale,
                model.field_78798_e * scale
        ).add(localRotation.transform(new Vector3f(
                (box.field_78252_a + box.field_78248_d) * 0.5f * scale,
                (box.field_78250_b + box.field_78249_e) * 0.5f * scale,
                (box.field_78251_c + box.field_78246_f) * 0.5f * scale
        )));
        LocalOBB obb = new LocalOBB(halfExtents, localCenter, localRotation, parent);
        map.put(part, obb);}}
