<html><head><title>City</title></head><body>
<%@ include file="header.jspf" %>
<h2>City</h2>
<form:form commandName="command">
Name <form:input path="cityname"/> <form:errors path="cityname"/>
<input type="submit" value="Save"/>
</form:form>
</body></html>
