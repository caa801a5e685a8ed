/*
 * Keeps a queue of reusable fake server-side players. A caller borrows one with acquire, which
 * applies a PlayerState to it, and hands it back with release. acquire takes a dummy from the
 * queue or builds a new one. release resets the dummy and requeues it, up to maxPoolSize. The
 * dummy's overrides read whatever state setState stored.
 */
package com.solvivia.weaponlib.hitbox.andanotherone;

import com.mojang.authlib.GameProfile;

import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.FMLCommonHandler;

public class DummyEntityPool {

    private final Queue<DummyEntity> availableEntities = new ConcurrentLinkedQueue<>();
    private final int maxPoolSize;
    private int createdCount = 0;

    public DummyEntityPool(int initialSize) {
        // Sets how many idle dummies release will keep, never fewer than 10. For example,
        // initialSize 4 pre-builds 4 dummies but still lets 10 be queued, and initialSize 0 builds
        // none.
        this.maxPoolSize = Math.max(initialSize, 10); // fallback to prevent 0-size pool
        for (int i = 0; i < initialSize; i++) {
            availableEntities.offer(createNewDummy());
        }
    }

    public EntityLivingBase acquire(PlayerState state) {
        DummyEntity dummy = availableEntities.poll();
        // When the queue is empty a new dummy is built in either branch. Each build raises
        // createdCount, so getTotalCreated can grow past maxPoolSize.
        if (dummy == null) {
            if (createdCount < maxPoolSize) {
                dummy = createNewDummy();
            } else {
                // Create one-off if pool exhausted
                dummy = createNewDummy();
            }
        }

        state.applyToEntity(dummy);
        return dummy;
    }

    public void release(EntityLivingBase entity) {
        // Entities that are not dummies are ignored, and a dummy returned while maxPoolSize are
        // already queued is not kept.
        if (!(entity instanceof DummyEntity) || availableEntities.size() >= maxPoolSize) return;

        DummyEntity dummy = (DummyEntity) entity;
        // Clearing the state before requeueing means the next borrower starts without the previous
        // sprint, sneak or box values.
        dummy.reset();
        availableEntities.offer(dummy);
    }

    private DummyEntity createNewDummy() {
        createdCount++;
        // Each dummy lives in the first WorldServer of the running server's field_71305_c, so the
        // server must already be running when the pool builds or grows.
        return new DummyEntity(FMLCommonHandler.instance().getMinecraftServerInstance(),
                FMLCommonHandler.instance().getMinecraftServerInstance().field_71305_c[0]);
    }

    public int getAvailableCount() {
        return availableEntities.size();
    }

    public int getTotalCreated() {
        return createdCount;
    }

    static class DummyEntity extends EntityPlayerMP {

        private PlayerState currentState;

        /**
         * Each dummy gets a random UUID under the fixed name "dummy".
         */
        public DummyEntity(MinecraftServer server, WorldServer world) {
            super(server, world,
                    new GameProfile(UUID.randomUUID(), "dummy"),
                    new PlayerInteractionManager(world));
        }

        /**
         * With currentState null, the sprint and sneak overrides return false and the box override
         * falls back to the inherited one; the listed inherited fields are zeroed.
         */
        public void reset() {
            this.currentState = null;
            this.field_70165_t = this.field_70163_u = this.field_70161_v = 0;
            this.field_70169_q = this.field_70167_r = this.field_70166_s = 0;
            this.field_70177_z = this.field_70125_A = this.field_70759_as = this.field_70761_aq = 0;
            this.field_70126_B = this.field_70127_C = 0;
        }

        public void setState(PlayerState state) {
            this.currentState = state;
        }

        @Override
        public float func_70047_e() {
            return 1.62f;
        }

        @Override
        public boolean func_70051_ag() {
            return currentState != null && currentState.isSprinting();
        }

        @Override
        public boolean func_70093_af() {
            return currentState != null && currentState.isSneaking();
        }

        @Override
        public AxisAlignedBB func_174813_aQ() {
            return currentState != null ? currentState.getBoundingBox() : super.func_174813_aQ();
        }

        // No-op methods
        @Override
        public void func_70071_h_() {}
        protected void func_70609_aI() {}
    }
}
