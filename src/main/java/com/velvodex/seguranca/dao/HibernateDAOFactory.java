/*
 * Builds a new generic HibernateDAO bound to one entity class per call. Each *DAOHibernate
 * constructor calls one of these methods to get its data-access helper.
 */
package com.velvodex.seguranca.dao;

import com.velvodex.dao.HibernateDAO;
import com.velvodex.seguranca.bean.Area;
import com.velvodex.seguranca.bean.Grupo;
import com.velvodex.seguranca.bean.Sistema;
import com.velvodex.seguranca.bean.Usuario;

public class HibernateDAOFactory {

	public HibernateDAO<Area> getAreaDAO(){
		return new HibernateDAO<Area>(Area.class);
	}
	
	public HibernateDAO<Grupo> getGrupoDAO(){
		return new HibernateDAO<Grupo>(Grupo.class);
	}
	
	public HibernateDAO<Usuario> getUsuarioDAO(){
		return new HibernateDAO<Usuario>(Usuario.class);
	}
	
	public HibernateDAO<Sistema> getSistemaDAO(){
		return new HibernateDAO<Sistema>(Sistema.class);
	}
	
}
