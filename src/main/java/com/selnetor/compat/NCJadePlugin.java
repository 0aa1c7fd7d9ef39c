package com.selnetor.compat;

import com.selnetor.block.CrucibleBlock;

import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.WailaPlugin;

/** Jade integration: registers the crucible block component on the client. */
@WailaPlugin
public class NCJadePlugin implements IWailaPlugin {

    /**
     * Only a client component is registered; the provider is tied to the block class, so it
     * applies to every CrucibleBlock instance.
     */
    @Override
    public void registerClient(IWailaClientRegistration registration) {
        registration.registerBlockComponent(CrucibleComponentProvider.INSTANCE, CrucibleBlock.class);
    }
}
